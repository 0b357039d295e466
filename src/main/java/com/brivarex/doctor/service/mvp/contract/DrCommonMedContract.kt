/*
 * Loads and deletes a doctor's medicine product boxes. The model fetches all boxes at once and
 * deletes one box by its id string.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp

import io.reactivex.Observable

interface DrCommonMedContract {

    interface View : IView {
        fun showList(data: MutableList<MedProductBox>)
        fun endLoadList()
        /**
         * position is the list index of the removed box, whereas delBox itself takes the box id.
         */
        fun delBoxSuccess(position: Int)
    }

    interface Model : IModel {
        fun getMedProductBox(): Observable<BaseResp<MutableList<MedProductBox>>>

        fun delBox(id: String): Observable<BaseResp<Any>>
    }
}
