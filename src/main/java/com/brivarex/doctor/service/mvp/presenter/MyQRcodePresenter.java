/*
 * Pairs a MyQRcodeContract model and view through the base presenter and keeps four shared
 * services in fields: an error handler, the application, an image loader and an app manager. It
 * defines no requests of its own. Its only behaviour is in onDestroy, which drops those references
 * once the base teardown has run.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped with ActivityScope, so one activity-scoped component hands out a single instance.
 */
@ActivityScope
public class MyQRcodePresenter extends BasePresenter<MyQRcodeContract.Model, MyQRcodeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MyQRcodePresenter(MyQRcodeContract.Model model, MyQRcodeContract.View rootView,
                             RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy lets the services be released even if something
        // still holds the presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
