/*
 * Loads the current doctor record and the latest audit result and reports each outcome to the
 * view. Both requests follow the same path. The model's observable is bound to the view lifecycle,
 * runs on the io scheduler and is observed on the Android main thread. A subscriber then sends
 * success data, server-side failure messages or transport errors to the view. The error handler is
 * injected into a field after construction and is shared by both subscribers.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CheckStatePresenter extends BasePresenter<CheckStateContract.Model, CheckStateContract.View> {
    /**
     * Field-injected after the constructor returns, so it is still null inside the constructor.
     * Both request methods read it when they subscribe.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CheckStatePresenter(CheckStateContract.Model model, CheckStateContract.View rootView) {
        super(model, rootView);
    }

    public void getCurrentDoctor() {
        // The lifecycle binding lets the request be dropped when the view's lifecycle ends instead
        // of delivering to it later.
        mModel.getCurrentDoctor()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResp<DoctorInfo>>(mErrorHandler) {
            @Override
            public void onNext(BaseResp<DoctorInfo> baseResp) {
                // A response that arrives but does not report success sends the server's message
                // to the view. Only a success passes the data on.
                if (baseResp.isSuccess()) {
                    mRootView.onGetDoctorSuccess(baseResp.getData());
                } else {
                    mRootView.onLoadError(baseResp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base call lets the shared error handler process the failure first. The view
                // then receives an empty string, so onLoadError must accept a blank message.
                super.onError(e);
                mRootView.onLoadError("");
            }
        });
    }

    public void lastAudit() {
        // Same pipeline and error routing as getCurrentDoctor. The success path calls
        // lastAuditSuccess with the audit data instead.
        mModel.getLastAudit()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResp<AuditInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<AuditInfo> baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.lastAuditSuccess(baseResp.getData());
                        } else {
                            mRootView.onLoadError(baseResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadError("");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the destroyed presenter no longer holds the handler.
        this.mErrorHandler = null;
    }
}
