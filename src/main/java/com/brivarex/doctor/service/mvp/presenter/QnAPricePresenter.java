/*
 * Submits a price confirmation for its screen. confirmPrice asks the model to send the amount,
 * runs the call on the IO scheduler, observes the result on the Android main thread and ties the
 * request to the view's lifecycle. The view is told only when the response reports success. The
 * four helpers come in through the constructor and are released in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     desc   : 图文咨询价格确认
 * </pre>
 */
@ActivityScope
public class QnAPricePresenter extends BasePresenter<QnAPriceContract.Model, QnAPriceContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    @Inject
    public QnAPricePresenter(QnAPriceContract.Model model, QnAPriceContract.View rootView
                                 ,RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The price is passed to the model exactly as given. A zero or negative value is not checked
     * here. No loading indicator is shown while the request runs.
     */
    public void confirmPrice(double price) {
        mModel.confirmPrice(price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // A response with isSuccess false triggers no view call and no message.
                        // Transport errors never reach onNext; ErrorHandleSubscriber sends them to
                        // mErrorHandler.
                        if (resp.isSuccess()) {
                            mRootView.confirmPriceSuccess();
                        }
                    }
                });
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
