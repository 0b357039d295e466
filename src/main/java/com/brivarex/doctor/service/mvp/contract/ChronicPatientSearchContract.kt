/*
 * Couples a paged name search over chronic patients with a locally kept search history. The model
 * reads, writes and clears that history synchronously, and only search returns an Observable.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData

import io.reactivex.Observable

import java.util.ArrayList

interface ChronicPatientSearchContract {

    interface View : IView {
        fun showHistory(data: ArrayList<String>)
        fun showSearchResult(list: ListData<ChronicConsultPatient>)
        fun loadFailed(rc: Int, msg: String)
    }

    interface Model : IModel {
        fun search(current: Int, size: Int, name: String): Observable<BaseResp<ListData<ChronicConsultPatient>>>

        fun readHistory(): ArrayList<String>

        /**
         * This takes the whole list, so callers pass the full updated history rather than one new
         * entry.
         */
        fun putHistory(data: ArrayList<String>)

        fun clearHistory()
    }
}
