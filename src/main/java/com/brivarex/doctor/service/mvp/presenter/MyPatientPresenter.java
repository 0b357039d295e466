/*
 * Loads a doctor's patients and shows them in the view. The DoctorInfo overload guards against a
 * missing doctor or a zero id: in that case it only ends the view's refresh and loading states,
 * otherwise it passes the id on. The int overload sends one request for page 1 with up to 300
 * patients, optionally showing a loading indicator. It shows the list on success, shows the
 * response message on failure, and routes transport errors to the injected RxErrorHandler. The
 * four field-injected dependencies are cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetPatientReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyPatientPresenter extends BasePresenter<MyPatientContract.Model, MyPatientContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyPatientPresenter(MyPatientContract.Model model, MyPatientContract.View rootView) {
        super(model, rootView);
    }

    public void getPatients(final DoctorInfo info, boolean showLoading) {
        // A null info or id 0 sends no request. The view still receives onEndRefresh and
        // hideLoading, the same two calls the request path makes in doFinally, so both paths leave
        // the view in the same state.
        if (info == null || info.getId() == 0) {
            this.mRootView.onEndRefresh();
            this.mRootView.hideLoading();
            return;
        } else {
            getPatients(info.getId(), showLoading);
        }

    }

    public void getPatients(int doctorId, boolean showLoading) {
        GetPatientReq req = new GetPatientReq();
        // Only the first page is requested, capped at 300 entries. Patients beyond that number are
        // not fetched by this presenter.
        req.setPage(1);
        req.setPer(300);
        mModel.getPatients(doctorId, req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.onEndRefresh();
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<Patient>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<Patient>> resp) {
                        // isSuccess decides the outcome. A failed response shows its message and
                        // leaves the current list unchanged.
                        if (resp.isSuccess()) {
                            mRootView.showPatientList(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the field-injected dependencies after the base cleanup. The subscriber in
        // getPatients captures the handler when a request starts.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
