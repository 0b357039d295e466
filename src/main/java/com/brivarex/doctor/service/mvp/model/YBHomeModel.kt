/*
 * Gives the YBHome fragment's presenter two independent requests, the announcement and the message
 * counts, each taken from CommonService through the repository manager. Neither call takes
 * arguments or shares state, so the presenter may subscribe to them in any order or at the same
 * time.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.YBHomeContract
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement
import com.brivarex.doctor.service.mvp.model.api.entity.YBHomeMessageCountModel
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.service.CommonService

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class YBHomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), YBHomeContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Returns the service Observable as is, leaving error handling and the unwrapping of BaseResp
     * to the subscriber.
     */
    override fun getAnnouncement(): Observable<BaseResp<Announcement>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .getAnnouncement()
    }

    /**
     * Backed by the service method getMessageCount.
     */
    override fun getMessageCounts(): Observable<BaseResp<YBHomeMessageCountModel>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .getMessageCount()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
