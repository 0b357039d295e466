/*
 * Activity-scoped presenter that ties AuthenticationPassContract's model and view together through
 * BasePresenter. It also holds an RxErrorHandler, Application, ImageLoader and AppManager received
 * in its constructor. onDestroy runs the base teardown first and then nulls the four references it
 * keeps itself.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AuthenticationPassPresenter extends BasePresenter<AuthenticationPassContract.Model, AuthenticationPassContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The model and view are handed to BasePresenter, which keeps them. The other four
     * dependencies are stored only in this class's private fields.
     */
    @Inject
    public AuthenticationPassPresenter(AuthenticationPassContract.Model model, AuthenticationPassContract.View rootView,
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
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
