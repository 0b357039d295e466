/*
 * Pages through finished orders. The model call takes sort, inquiryType, page and per. The view's
 * pullToRefresh flag, passed both when showing results and when ending a load, separates a refresh
 * load from a further-page load.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData

import io.reactivex.Observable

interface FinishedOrderContract {

    interface View : IView {
        fun showMyOrderList(listData: ListData<FinishedOrder>, pullToRefresh: Boolean)
        fun endLoadList(pullToRefresh: Boolean)
    }

    interface Model : IModel {
        fun getFinishedOrder(sort: Int, inquiryType: Int, page: Int, per: Int): Observable<BaseResp<ListData<FinishedOrder>>>
    }
}
