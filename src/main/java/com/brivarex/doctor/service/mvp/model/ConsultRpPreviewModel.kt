/*
 * Model for the consultation prescription preview. It declares no data calls of its own and only
 * adds the injected Gson and Application fields to BaseModel's lifecycle.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.ConsultRpPreviewContract

import javax.inject.Inject

@ActivityScope
class ConsultRpPreviewModel
@Inject
constructor(repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager), ConsultRpPreviewContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
