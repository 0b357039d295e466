/*
 * Model for searching chronic patients. It runs keyed, paged patient queries and keeps the search
 * history in shared preferences. The history is stored as one JSON array under a single key, which
 * readHistory, putHistory and clearHistory all share.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jess.arms.utils.DataHelper
import com.brivarex.doctor.service.mvp.contract.ChronicPatientSearchContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ChronicPatientSearchModel @Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), ChronicPatientSearchContract.Model {

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    /**
     * The key comes last in this signature but first in the service call. A null key there is what
     * the plain patient list sends.
     */
    override fun search(page: Int, pageSize: Int, key: String): Observable<BaseResp<ListData<ChronicConsultPatient>>> {
        return mRepositoryManager
                .obtainRetrofitService(CommonService::class.java)
                .queryChronicPatientList(key, page, pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun clearHistory() {
        DataHelper.removeSF(mApplication, "chronic_patient_search_key")
    }

    /**
     * If Gson returns null, for example for an empty string, the method falls back to a new empty
     * list.
     */
    override fun readHistory(): ArrayList<String> {
        val type = object : TypeToken<List<String>>() {}.type
        return mGson.fromJson(DataHelper.getStringSF(mApplication, "chronic_patient_search_key"), type)
                ?: ArrayList()
    }

    /**
     * This replaces the whole stored list. Ordering, duplicates and size limits are up to the
     * caller.
     */
    override fun putHistory(data: ArrayList<String>) {
        DataHelper.setStringSF(mApplication, "chronic_patient_search_key", mGson.toJson(data))
    }
}
