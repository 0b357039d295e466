/*
 * Fetches a patient's recent prescription details for an activity-scoped presenter by passing the
 * identity number to CommonService. The answer is an Observable of BaseResp holding a mutable list
 * of entities, and the caller decides when to subscribe.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.RecentlyRpDrugContract
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class RecentlyRpDrugModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), RecentlyRpDrugContract.Model {
    /**
     * Dagger fills these after construction, so reading the lateinit fields earlier, such as in an
     * init block, throws.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * The identity number is forwarded exactly as given, with no blank or format check.
     */
    override fun getPrescriptionsRecentDetails(patientIdentityNo: String): Observable<BaseResp<MutableList<RecentPrescriptionDetailEntity>>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .getPrescriptionsRecentDetails(patientIdentityNo)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
