/*
 * Loads a doctor's profile and a page of income records for an income screen. Each method takes an
 * observable from the model, runs the request on the io scheduler, delivers it on the Android main
 * thread and ties the subscription to the view's lifecycle. A response whose isSuccess() is false
 * only has its message shown, while a thrown error goes to the RxErrorHandler. Here the four
 * helpers come in through the constructor rather than by field injection, and onDestroy drops them
 * again.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyIncomePresenter extends BasePresenter<MyIncomeContract.Model, MyIncomeContract.View> {
    /**
     * Private and set in the constructor, so no members injector writes these fields.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MyIncomePresenter(MyIncomeContract.Model model, MyIncomeContract.View rootView,
                             RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Runs without a loading indicator, unlike getDoctorIncomeList.
     */
    public void getDoctorInfo() {
        mModel.getDoctorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<DoctorInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<DoctorInfo> resp) {
                        if (resp.isSuccess()) {
                            // The doctor is stored in the DoctorHelper singleton before the view
                            // is told, so anything that reads the helper during showDoctorInfo
                            // already sees the new data.
                            DoctorHelper.getInstance().saveDoctor(resp.getData());
                            mRootView.showDoctorInfo(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * per and page go to the model unchanged. Every call is a separate request, and earlier pages
     * are not merged here.
     */
    public void getDoctorIncomeList(int per, int page) {
        mModel.getDoctorIncomeList(per, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<IncomeInfoRespose>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<IncomeInfoRespose> resp) {
                        if (resp.isSuccess()) {
                            mRootView.showDoctorIncomeList(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer keeps these objects once its
        // view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
