/*
 * Supplies a fragment's presenter with the finished-order list by passing the sort, inquiry type
 * and paging values unchanged to CommonService. Dagger creates it through the injected constructor
 * and then fills the Gson and Application fields. Results come back as an Observable, so
 * subscribing and threading belong to the caller.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class FinishedOrderModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), FinishedOrderContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Arguments go through in the order the service declares them, with no defaults or checks
     * applied here.
     */
    override fun getFinishedOrder(sort: Int, inquiryType: Int, page: Int, per: Int): Observable<BaseResp<ListData<FinishedOrder>>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .getFinishedOrder(sort, inquiryType, page, per)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
