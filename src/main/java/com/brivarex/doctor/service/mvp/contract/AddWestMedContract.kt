/*
 * Defines how the Western-medicine picker exchanges data. The model offers product-box medicines,
 * a category list and a paged search. The view receives each result, or a failure tagged with the
 * category or key and the page that produced it.
 */
package com.brivarex.doctor.service.mvp.contract

import android.app.Activity

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.MedType
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData

import io.reactivex.Observable

interface AddWestMedContract {

    interface View : IView {
        fun getActivity(): Activity
        fun onCategoryListDataGet(medTypeList: MutableList<MedType>)
        fun onCategoryMedDataGetFail(categoryId: Int, page: Int, msg: String)
        /**
         * categoryId and page echo the request, so the view can tell which category page arrived.
         * hasMore reports whether more results follow.
         */
        fun onCategoryMedDataGet(categoryId: Int, page: Int, data: MutableList<WestMed>, hasMore: Boolean)
        fun onSearchDataGet(key: String, page: Int, data: MutableList<WestMed>, hasMore: Boolean)
        fun onProductBoxMedDataGet(productBoxMedList: List<WestMed>?)
        fun onSearchDataGetFail(key: String, page: Int, msg: String)
    }

    interface Model : IModel {

        fun getProductBoxMed(): Observable<BaseResp<List<WestMed>>>

        fun getWestCategoryList(): Observable<BaseResp<MutableList<MedType>>>

        /**
         * This is the only paged call in this Model. type may be null, and results arrive wrapped
         * in ListData for the given currentPage and pageSize.
         */
        fun searchWestMedList(key: String, type: Int?, currentPage: Int, pageSize: Int): Observable<BaseResp<ListData<WestMed>>>

    }
}
