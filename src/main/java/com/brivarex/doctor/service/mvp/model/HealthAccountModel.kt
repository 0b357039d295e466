/*
 * Fragment-scoped model for the health-account screen with no data access of its own. It satisfies
 * the contract and holds the repository manager plus the injected Gson and Application.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.HealthAccountContract

import javax.inject.Inject

@FragmentScope
class HealthAccountModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HealthAccountContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
