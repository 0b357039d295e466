/*
 * The model returns a ChronicMessageNum, but the view takes patient and message counts as two
 * separate Ints. Whatever sits between them must unpack the response.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp

import io.reactivex.Observable

interface ChronicPatientsContract {

    interface View : IView {
        fun onUnreadChronicMessageNum(patientCount: Int, messageCount: Int)
    }

    interface Model : IModel {

        fun getChronicMessageNum(): Observable<BaseResp<ChronicMessageNum>>
    }
}
