/*
 * Supplies the chronic-patients screen with its unread message counts through a single
 * CommonService call, returned as an unsubscribed Observable.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ChronicPatientsModel
@Inject
constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), ChronicPatientsContract.Model {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // ChronicPatientListModel.getChronicMessageNum makes the same request.
    override fun getChronicMessageNum(): Observable<BaseResp<ChronicMessageNum>> {
        return mRepositoryManager
                .obtainRetrofitService(CommonService::class.java)
                .getChronicMessageNum()
    }
}
