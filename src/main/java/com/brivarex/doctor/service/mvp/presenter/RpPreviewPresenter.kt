/*
 * Answers, per consultation id, whether the diagnosis was changed locally and whether a custom
 * diagnosis was confirmed, and it records that confirmation. Every call goes straight to the model
 * with no Rx chain or view callback in between.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.brivarex.doctor.service.mvp.contract.RpPreviewContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class RpPreviewPresenter @Inject constructor(model: RpPreviewContract.Model, rootView: RpPreviewContract.View) :
    BasePresenter<RpPreviewContract.Model, RpPreviewContract.View>(model, rootView) {
    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 本地是否修改过诊断
     */
    fun getDiseaseModified(consultId: Int): Boolean {
        return mModel.getDiseaseModified(consultId)
    }

    /**
     * 自定义诊断是否已确认过
     */
    fun getCustomDiseaseConfirmed(consultId: Int): Boolean {
        return mModel.getCustomDiseaseConfirmed(consultId)
    }

    /**
     * Stores the confirmation for this consultId through the model, which is the same model
     * getCustomDiseaseConfirmed reads from.
     */
    fun saveCustomDiseaseConfirmed(consultId: Int) {
        mModel.saveCustomDiseaseConfirmed(consultId)
    }

    /**
     * Only the base teardown runs here. The lateinit helpers have non-null types and cannot be
     * cleared to null the way the Java presenters' fields are.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
