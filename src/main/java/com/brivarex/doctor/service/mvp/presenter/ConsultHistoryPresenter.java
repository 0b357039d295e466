/*
 * Fetches the consultation list for one doctor and patient and passes the result, or the server's
 * message, to the view. getConsultations runs the model call on the IO scheduler, delivers the
 * result on the main thread and binds the stream to the view's lifecycle. Network errors go to the
 * injected RxErrorHandler, while a reply flagged as failed is shown as text. onDestroy releases
 * the injected references after the base teardown.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultHistoryReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A patient's past consultations with this doctor. The request carries no page, so the server
 * sends them all and the screen stops paging at the count.
 */
@ActivityScope
public class ConsultHistoryPresenter extends BasePresenter<ConsultHistoryContract.Model, ConsultHistoryContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is unset inside the constructor and
     * null again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ConsultHistoryPresenter(ConsultHistoryContract.Model model, ConsultHistoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isRefresh reaches both callbacks: a call with true gives onConsultInfoList(data, true), then
     * endLoadList(true).
     */
    public void getConsultations(int doctorId, int patientId, boolean isRefresh) {
        ConsultHistoryReq req = new ConsultHistoryReq();
        req.setDoctorId(doctorId);
        // The patient id goes as a separate argument, while the doctor id travels in the request
        // object. doFinally runs after success, after error and after lifecycle disposal alike.
        mModel.getConsultInfo(patientId, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isRefresh))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<ConsultHistory>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<ConsultHistory>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onConsultInfoList(resp.getData(), isRefresh);
                        } else {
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
