/*
 * Searches one department's labels in pages of 20 and attaches a chosen label to a patient's
 * consultation. getDeptLabelList builds a GetLabelDetailRequest for the first or next page. It
 * commits the page number only when the response succeeds, so the counter names the last page the
 * view received. setPatientLabel sends the department and label ids and names to the model behind
 * a loading indicator, then returns the stored label to the view. Both requests run on an I/O
 * thread, report back on the main thread and end with the view's lifecycle.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetLabelDetailRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through one department's labels and sets the chosen one (or a typed one, id -1) on the
 * patient.
 */
@ActivityScope
public class SelectLabelDetailPresenter extends BasePresenter<SelectLabelDetailContract.Model, SelectLabelDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Page size sent with every label request.
     */
    private static final int PER = 20;
    /**
     * Last page successfully shown, starting at 1. A first call with isRefresh false therefore
     * asks for page 2, so loading begins with a refresh.
     */
    private int mPage = 1;

    @Inject
    public SelectLabelDetailPresenter(SelectLabelDetailContract.Model model, SelectLabelDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getDeptLabelList(int deptId, String key, boolean isRefresh) {
        // Candidate page, committed to mPage only in onNext. With mPage 2, a load-more asks for 3:
        // success sets mPage to 3, while failure leaves it at 2 so a retry asks for 3 again.
        int page = isRefresh ? 1 : mPage + 1;
        GetLabelDetailRequest request = new GetLabelDetailRequest();
        request.setPage(page);
        request.setPer(PER);
        // Null and empty keys both skip this step, leaving labelName unset on the request.
        if (!TextUtils.isEmpty(key)) {
            request.setLabelName(key);
        }
        mModel.getDeptsLabels(deptId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList(isRefresh))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<UserLabel>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<UserLabel>> resp) {
                        if (resp.isSuccess()) {
                            // This commits the captured local page rather than recomputing mPage +
                            // 1, so each of two overlapping load-more calls commits the page it
                            // requested.
                            mPage = page;
                            mRootView.showLabels(resp.getData(), isRefresh);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * dept supplies the department id and name, and label supplies the label name and id.
     * label.getId() is passed through as is, whatever its value.
     */
    public void setPatientLabel(UserLabel dept, UserLabel label, int patientId, int consultationId) {
        mModel.setPatientLabel(dept.getId(), dept.getDept_name(), label.getLabel_name(), label.getId(), patientId, consultationId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<UserLabel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<UserLabel> resp) {
                        if (resp.isSuccess()) {
                            // The view receives the label object in the response, not the one
                            // passed in.
                            mRootView.setPatientLabelSuccess(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helpers are cleared after the base teardown. Subscribers built earlier keep the
        // handler they were given.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
