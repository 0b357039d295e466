/*
 * Connects the cancel-order feedback screen to the backend. It wraps a reason and a consultation
 * number into one CommonService call and returns the Observable without subscribing to it, so the
 * caller chooses threads and handles errors.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.AbandonOrderFeedbackContract
import com.brivarex.doctor.service.mvp.model.api.entity.triage.CancelOrderFeedback
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class AbandonOrderFeedbackModel
@Inject
constructor(repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager), AbandonOrderFeedbackContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The reason is wrapped in a CancelOrderFeedback object, and consultNo is passed as a separate
    // argument. An empty reason is forwarded unchanged.
    override fun submitFeedback(reason: String, consultNo: String): Observable<BaseResp<Boolean>> {
        return mRepositoryManager
                .obtainRetrofitService(CommonService::class.java)
                .reportCancelOrderReason(CancelOrderFeedback(reason), consultNo)
    }
}
