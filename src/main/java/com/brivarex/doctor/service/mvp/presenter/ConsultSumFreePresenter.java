/*
 * Builds a consultation summary request from form values, submits it through the model and reports
 * the outcome to the fragment-scoped view. The model and view arrive through the constructor, and
 * the other four collaborators through field injection. The base class is torn down in onDestroy
 * before those field references are dropped. putConsultSummary runs the call on the IO scheduler
 * and delivers the reply on the main thread. A loading indicator stays up for the call's whole
 * life, and delivery stops when the view's lifecycle ends.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ConsultSumFreeContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ConsultSumFreePresenter extends BasePresenter<ConsultSumFreeContract.Model, ConsultSumFreeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ConsultSumFreePresenter(ConsultSumFreeContract.Model model, ConsultSumFreeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on putConsultSummary must not be called, because it hands mErrorHandler to its
        // subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The id travels to the model as its own argument and not in the request body. Here the
     * request carries invalid_consult_reason, where the paid variant carries disease.
     * consult_property is a boxed Integer and is passed on as given.
     */
    public void putConsultSummary(Integer consult_property, String advice, String invalid_consult_reason, int doctor_user_id, int id, int outType) {
        ConsultSummaryReq req = new ConsultSummaryReq();
        req.setConsult_property(consult_property);
        req.setAdvice(advice);
        req.setInvalid_consult_reason(invalid_consult_reason);
        req.setDoctor_user_id(doctor_user_id);
        req.setOut_type(outType);
        // bindToLifecycle sits after observeOn, so no view callback fires once the view's
        // lifecycle has ended. doFinally hides the indicator raised in doOnSubscribe on
        // completion, on error or on disposal.
        mModel.sendInquiryConsultSummary(id, req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // Transport errors never reach this branch; ErrorHandleSubscriber routes
                        // them to mErrorHandler. A reply whose isSuccess is false shows its
                        // message. A success hands back the advice text the caller submitted, not
                        // anything from the reply.
                        if (resp.isSuccess()) {
                            mRootView.onSubmitSuccess(advice);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
