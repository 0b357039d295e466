/*
 * Model for the chronic-patient list fragment. It offers paged patient lists, the detail of a
 * single-disease consultation and unread message counts. Most calls go to CommonService, but the
 * consultation detail comes from ConsultService. Every method returns the service's Observable
 * directly and keeps no state between calls.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.ChronicPatientListContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.api.service.CommonService
import com.brivarex.doctor.service.mvp.model.api.service.ConsultService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ChronicPatientListModel
@Inject
constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), ChronicPatientListContract.Model {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Passing null as the key asks the same endpoint that ChronicPatientSearchModel uses with a
    // search key, here with no key.
    override fun getPatientList(page: Int, pageSize: Int): Observable<BaseResp<ListData<ChronicConsultPatient>>> {
        return mRepositoryManager
                .obtainRetrofitService(CommonService::class.java)
                .queryChronicPatientList(null, page, pageSize)
    }

    // This list uses its own endpoint instead of the keyed patient query.
    override fun getConsultingPatientList(page: Int, pageSize: Int): Observable<BaseResp<ListData<ChronicConsultPatient>>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .queryChronicConsultingPatientList(page, pageSize)
    }

    // A null consultNo throws NullPointerException here, at call time, before any Observable
    // exists. It does not reach the caller through onError.
    override fun getSingleDiseaseConsultInfo(consultNo: String?): Observable<BaseResp<SingleDiseaseConsultInfo>> {
        return mRepositoryManager.obtainRetrofitService(ConsultService::class.java)
                .getSingleDiseaseConsultDetail(consultNo!!)
    }

    // This is the same request ChronicPatientsModel makes, so both screens read the same counts.
    override fun getChronicMessageNum(): Observable<BaseResp<ChronicMessageNum>> {
        return mRepositoryManager
                .obtainRetrofitService(CommonService::class.java)
                .getChronicMessageNum()
    }
}
