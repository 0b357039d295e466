/*
 * Pairs a view that can close itself with a model that submits an abandon reason for a consult
 * number and returns a response wrapping a Boolean.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp

import io.reactivex.Observable

interface AbandonOrderFeedbackContract {

    interface View: IView {
        fun closePage()
    }

    interface Model: IModel {
        fun submitFeedback(reason: String, consultNo: String): Observable<BaseResp<Boolean>>
    }

}
