/*
 * Declares both sides of Chinese-medicine picking and common-prescription editing. The model
 * exposes a keyword lookup and two write calls as RxJava Observables. The view receives either the
 * lookup list or a success callback for each write.
 */
package com.brivarex.doctor.service.mvp.contract

import android.app.Activity

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp

import io.reactivex.Observable

interface AddChineseMedContract {

    interface View : IView {
        fun showList(data: List<ChineseMed>?)
        fun getActivity(): Activity
        fun onSaveCommonPrescriptionSuccess()

        fun onModifyCommonPrescriptionSuccess()
    }

    interface Model : IModel {
        /**
         * key is nullable, and the view's showList likewise accepts a null list.
         */
        fun invokeChineseMedList(key: String?): Observable<BaseResp<List<ChineseMed>>>
        fun saveCommonPrescriptions(CommonChinesePrescription: CommonChinesePrescription): Observable<BaseResp<Boolean>>
        /**
         * id selects the stored common prescription to overwrite, while the save call above takes
         * no id.
         */
        fun modifyCommonPrescriptions(id: Int, CommonChinesePrescription: CommonChinesePrescription): Observable<BaseResp<Boolean>>
    }
}
