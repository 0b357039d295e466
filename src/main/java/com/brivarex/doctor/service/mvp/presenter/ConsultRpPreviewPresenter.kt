/*
 * Holds four injected services and otherwise defers to BasePresenter, including in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.brivarex.doctor.service.mvp.contract.ConsultRpPreviewContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ConsultRpPreviewPresenter @Inject constructor(model: ConsultRpPreviewContract.Model, rootView: ConsultRpPreviewContract.View) :
    BasePresenter<ConsultRpPreviewContract.Model, ConsultRpPreviewContract.View>(model, rootView) {
    /**
     * As lateinit, reading one of these before injection throws rather than giving null. Its
     * backing field takes the setter's visibility, which the injector's direct Java field writes
     * rely on.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}
