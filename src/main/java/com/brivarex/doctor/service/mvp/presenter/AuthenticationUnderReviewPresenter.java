/*
 * Activity-scoped presenter whose six dependencies all arrive through the constructor. Because of
 * that, its four support fields are private and nothing outside writes them. It makes no requests;
 * it only keeps these references until onDestroy clears them.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AuthenticationUnderReviewPresenter extends BasePresenter<AuthenticationUnderReviewContract.Model, AuthenticationUnderReviewContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Injection goes through this constructor alone, so the four fields are set before any other
     * method can run, unlike the field-injected presenters beside it.
     */
    @Inject
    public AuthenticationUnderReviewPresenter(AuthenticationUnderReviewContract.Model model, AuthenticationUnderReviewContract.View rootView,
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
        // Nulled after super.onDestroy, so none of these references can be used once the presenter
        // is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
