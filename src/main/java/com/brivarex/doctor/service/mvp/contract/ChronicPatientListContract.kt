/*
 * Covers the chronic-patient list. The model fetches paged consulting and consulted patient lists,
 * an unread message count and one single-disease consult record. The view shows a page, reports a
 * failure with its code and message, ends loading, and opens one patient's detail.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData

import io.reactivex.Observable

interface ChronicPatientListContract {

    interface View : IView {
        fun showPatientList(list: ListData<ChronicConsultPatient>)
        /**
         * rc carries the response code alongside msg, so a failure can be told apart by code.
         */
        fun loadFailed(rc: Int, msg: String)
        fun loadEnd()
        fun loadDetail(patient: ChronicConsultPatient)
    }

    interface Model : IModel {

        /**
         * ChronicPatientsContract.Model declares the same call with the same return type.
         */
        fun getChronicMessageNum(): Observable<BaseResp<ChronicMessageNum>>

        /**
         * 正在咨询列表
         */
        fun getConsultingPatientList(current: Int, size: Int): Observable<BaseResp<ListData<ChronicConsultPatient>>>

        /**
         * 已咨询列表
         */
        fun getPatientList(current: Int, size: Int): Observable<BaseResp<ListData<ChronicConsultPatient>>>

        fun getSingleDiseaseConsultInfo(id: String?): Observable<BaseResp<SingleDiseaseConsultInfo>>
    }
}
