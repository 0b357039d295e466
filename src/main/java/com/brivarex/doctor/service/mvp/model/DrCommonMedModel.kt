/*
 * Model for a doctor's common-medicine product boxes. It lists the boxes and deletes one by id,
 * both through ConsultService. Each Observable is returned unsubscribed, so the caller must
 * refresh the list itself after a delete.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.DrCommonMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.service.ConsultService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class DrCommonMedModel
@Inject
constructor(repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager), DrCommonMedContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMedProductBox(): Observable<BaseResp<MutableList<MedProductBox>>> {
        return mRepositoryManager.obtainRetrofitService(ConsultService::class.java)
                .getMedProductBox()
    }

    // The id is a String here and is passed through without checks. The response body is typed
    // Any, so only success or failure is meaningful.
    override fun delBox(id: String): Observable<BaseResp<Any>> {
        return mRepositoryManager.obtainRetrofitService(ConsultService::class.java)
                .delBox(id)
    }
}
