/*
 * Model for adding Chinese medicines. It searches the medicine catalogue and then creates or edits
 * a saved common prescription. Each method asks the repository manager for CommonService and
 * returns that service's Observable untouched, so subscription, threading and error handling
 * belong to the caller.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.AddChineseMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class AddChineseMedModel
@Inject
constructor(repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager), AddChineseMedContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // A null key is forwarded as is, along with a fixed true argument whose meaning is defined by
    // CommonService.
    override fun invokeChineseMedList(key: String?): Observable<BaseResp<List<ChineseMed>>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .invokeChineseMedList(key, true)
    }

    override fun saveCommonPrescriptions(p: CommonChinesePrescription): Observable<BaseResp<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .addCommonPrescription(p)
    }

    // Unlike saveCommonPrescriptions, this call targets an existing prescription by id and sends
    // the same CommonChinesePrescription payload with it.
    override fun modifyCommonPrescriptions(id:Int,p: CommonChinesePrescription): Observable<BaseResp<Boolean>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .modifyCommonPrescription(id,p)
    }
}
