/*
 * Loads the latest privacy protocol for the splash screen and reports it to the view. The view
 * gets either the protocol or null, once per response or error. The model request runs on an io
 * thread, and results come back on the main thread. The subscription is tied to the view's
 * lifecycle, and fields are dropped on destroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.SplashContract;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取最新隐私协议，失败时按没有新协议继续
     */
    public void getProtocol() {
        // Order matters: subscribeOn sends the request to io, and observeOn moves onNext and
        // onError to the main thread, where the view may be touched.
        mModel.getProtocol()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<PrivacyProtocolEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<PrivacyProtocolEntity> baseResp) {
                        // A response whose isSuccess is false is handled like a failure: the view
                        // gets null, not the data.
                        mRootView.onUpdateStartProtocol(baseResp.isSuccess() ? baseResp.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler reports the throwable first. The view is still
                        // told null afterwards, so it is not left waiting for an answer.
                        super.onError(t);
                        mRootView.onUpdateStartProtocol(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first. Then the presenter drops its references to the
        // application, image loader, app manager and error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
