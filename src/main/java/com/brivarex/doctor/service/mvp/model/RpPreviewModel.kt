/*
 * Keeps per-consultation flags through DataHelper's integer storage instead of calling the
 * network. Each key is a fixed prefix followed by the consult id, and a flag counts as set only
 * when its stored integer equals 1.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jess.arms.utils.DataHelper
import com.brivarex.doctor.service.app.MainApp
import com.brivarex.doctor.service.mvp.contract.RpPreviewContract

import javax.inject.Inject

@ActivityScope
class RpPreviewModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), RpPreviewContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * For consultId 42 this writes 1 under disease_confirm_dialog_showed_42, which
     * getCustomDiseaseConfirmed(42) then reads back as true.
     */
    override fun saveCustomDiseaseConfirmed(consultId: Int) {
        DataHelper.setIntergerSF(MainApp.getInstance(),"disease_confirm_dialog_showed_"+consultId,1)
    }

    override fun getCustomDiseaseConfirmed(consultId: Int) = 1 == DataHelper.getIntergerSF(MainApp.getInstance(),"disease_confirm_dialog_showed_"+consultId)

    /**
     * Reads the disease_modified_ key, which no method in this class writes.
     */
    override fun getDiseaseModified(consultId:Int) = 1 == DataHelper.getIntergerSF(MainApp.getInstance(),"disease_modified_"+consultId)
}
