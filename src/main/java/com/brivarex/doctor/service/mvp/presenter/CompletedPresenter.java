/*
 * Loads one page of completed consultations into a list view. getConsultations converts the view's
 * zero-based page into the request's page. It fixes the state filter and sends the request through
 * the model. It then returns the data, together with the page the view asked for, to
 * onConsultInfoList. The view's list loading is ended in every outcome. onDestroy clears the
 * injected references after the base cleanup.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetConsultInfoReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CompletedPresenter extends BasePresenter<CompletedContract.Model, CompletedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CompletedPresenter(CompletedContract.Model model, CompletedContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; getConsultations reads mErrorHandler when it subscribes,
        // so calling it after this passes null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * curPage counts from 0; the request page from 1. Only completed consultations (state 50).
     */
    public void getConsultations(int curPage, int per) {
        // Example: curPage 0 with per 20 requests page 1 of 20 rows; curPage 2 requests page 3.
        GetConsultInfoReq req = new GetConsultInfoReq();
        req.setPage(curPage + 1);
        req.setPer(per);
        req.setState(50);
        // doFinally calls endLoadList after success, failure, a thrown error or disposal by the
        // lifecycle binding. Thrown errors reach mErrorHandler.
        mModel.getConsultInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<ConsultInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<ConsultInfo>> resp) {
                        // The view receives the zero-based curPage, not the request page. An
                        // unsuccessful response only shows its message, and no list data is
                        // delivered.
                        if (resp.isSuccess()) {
                            mRootView.onConsultInfoList(resp.getData(), curPage);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
