/*
 * Presenter for the prompt-authentication screen. Its single constructor receives the model, the
 * view and four helpers, and keeps the helpers in private fields. It defines no request methods,
 * so its only behaviour of its own is dropping those four references in onDestroy after the base
 * class cleanup.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 *     desc   : 提示认证
 * </pre>
 */
@ActivityScope
public class PromptAuthenticationPresenter extends BasePresenter<PromptAuthenticationContract.Model, PromptAuthenticationContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    /**
     * Because the helpers come through the constructor, they are set before any other presenter
     * code runs. PromptAuthenticationPresenter_Factory passes them in exactly this parameter
     * order.
     */
    @Inject
    public PromptAuthenticationPresenter(PromptAuthenticationContract.Model model, PromptAuthenticationContract.View rootView
                                 ,RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Nulling the fields lets the handler, application, image loader and app manager be
        // released even if something still holds the presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
