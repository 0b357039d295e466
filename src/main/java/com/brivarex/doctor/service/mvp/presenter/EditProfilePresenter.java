/*
 * Saves a doctor's special skill and introduction text and reports the outcome to the view.
 * saveDoctorInfo packs both strings into a request and runs it on the IO scheduler while a loading
 * indicator shows. On success it passes the same two strings back to the view; on a failed
 * response it shows the message, and transport errors go to the injected RxErrorHandler. onDestroy
 * drops the injected references after the base cleanup.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditProfilePresenter extends BasePresenter<EditProfileContract.Model, EditProfileContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EditProfilePresenter(EditProfileContract.Model model, EditProfileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both strings go into the request exactly as given; nothing here trims, checks or defaults
     * them.
     */
    public void saveDoctorInfo(String specialSkill, String doctorIntro) {
        EditProfileReq req = new EditProfileReq();
        req.setSpecial_skill(specialSkill);
        req.setDoctor_intro(doctorIntro);
        mModel.putDoctorProfile(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            // The view gets the caller's own arguments, captured by this anonymous
                            // subscriber, not any data from the response body.
                            mRootView.submitSuccess(specialSkill, doctorIntro);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the references to the handler, manager, loader and application
        // are released by setting them to null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
