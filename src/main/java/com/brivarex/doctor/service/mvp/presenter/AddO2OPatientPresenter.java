/*
 * Sends a new patient's name, ID number and guardian details for one consult through the model and
 * turns the server's reply into a view callback. addPatient runs the request on an IO thread,
 * switches to the main thread for delivery, and keeps a loading indicator up from subscription
 * until the stream ends. onDestroy runs the base teardown first and then drops the four injected
 * references.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Adds a visiting patient to an O2O consult. rc 3001 means a patient with that ID number already
 * exists, and that one is selected instead.
 */
@ActivityScope
public class AddO2OPatientPresenter extends BasePresenter<AddO2OPatientContract.Model, AddO2OPatientContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddO2OPatientPresenter(AddO2OPatientContract.Model model, AddO2OPatientContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The success and existing-patient callbacks receive the name argument passed in here, not any
     * value taken from the reply.
     */
    public void addPatient(Integer consultId, String name, String identityNo, String guardianName, String guardianIdentityNo) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the caller's thread.
        // doFinally sits below the lifecycle binding, so hideLoading also runs when the view's
        // lifecycle ends the request early.
        mModel.savePatientInfo(consultId, name, identityNo, guardianName, guardianIdentityNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onAddSuccess(name);
                        } else if (resp.getRc() == 3001) {
                            mRootView.onOldPatientSelect(name);
                        } else {
                            // Any other unsuccessful code, for example 3002, only shows the
                            // server's message. Failures of the request itself never reach onNext
                            // and go to mErrorHandler instead.
                            mRootView.showMessage(resp.getMsg());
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
