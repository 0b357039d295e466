/*
 * Loads recent prescription details for one ID card number. The model returns a MutableList, while
 * the view's showList accepts a nullable List. pullToRefresh tells the view which kind of load
 * finished.
 */
package com.brivarex.doctor.service.mvp.contract

import android.content.Context

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp

import io.reactivex.Observable

interface RecentlyRpDrugContract {

    interface View : IView {
        fun showList(data: List<RecentPrescriptionDetailEntity>?, pullToRefresh: Boolean)
        fun endLoadList(pullToRefresh: Boolean)
        fun getContext(): Context
    }

    interface Model : IModel {
        fun getPrescriptionsRecentDetails(idCardNo: String): Observable<BaseResp<MutableList<RecentPrescriptionDetailEntity>>>
    }
}
