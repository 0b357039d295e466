/*
 * Wires a model and view for its screen and receives the injected error handler, application,
 * image loader and app manager, but issues no requests of its own. onDestroy only defers to the
 * base presenter.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.brivarex.doctor.service.mvp.contract.HealthAccountContract
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class HealthAccountPresenter @Inject constructor(model: HealthAccountContract.Model, rootView: HealthAccountContract.View) : BasePresenter<HealthAccountContract.Model, HealthAccountContract.View>(model, rootView) {
    /**
     * All four fields are lateinit, so reading any of them before injection throws.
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
