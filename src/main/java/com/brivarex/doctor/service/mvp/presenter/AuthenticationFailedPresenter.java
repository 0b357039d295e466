/*
 * Activity-scoped presenter that holds the four shared dependencies and makes no requests or view
 * calls of its own. Model and view arrive through the constructor. The other four are
 * field-injected afterwards and cleared again in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AuthenticationFailedPresenter extends BasePresenter<AuthenticationFailedContract.Model, AuthenticationFailedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AuthenticationFailedPresenter(AuthenticationFailedContract.Model model, AuthenticationFailedContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base cleanup has run, so these fields are null once the presenter
        // is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
