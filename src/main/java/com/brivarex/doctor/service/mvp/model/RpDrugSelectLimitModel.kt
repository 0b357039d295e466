/*
 * Activity-scoped model for the RpDrugSelectLimit screen that makes no requests and stores
 * nothing. It satisfies the contract and carries the repository manager with the injected Gson and
 * Application.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectLimitContract

import javax.inject.Inject

@ActivityScope
class RpDrugSelectLimitModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), RpDrugSelectLimitContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }
}
