/*
 * Fetches a patient's labels and removes one of them through the model, showing a loading
 * indicator around each call. Both methods follow the same shape. The request runs on an I/O
 * thread, results arrive on the main thread, and the subscription ends with the view's lifecycle.
 * RxErrorHandler reports transport errors, while a response not marked successful shows the
 * server's message. The view receives either the label list or the removed label together with its
 * list position.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A patient's labels: load them, and delete one by its id.
 */
@ActivityScope
public class SelectClientLabelPresenter extends BasePresenter<SelectClientLabelContract.Model, SelectClientLabelContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SelectClientLabelPresenter(SelectClientLabelContract.Model model, SelectClientLabelContract.View rootView) {
        super(model, rootView);
    }

    /**
     * There is no paging: the whole items list from the response goes to updateLabels in one call.
     */
    public void getLabels(int patientId) {
        mModel.getUserLabels(patientId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<UserLabel>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<UserLabel>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.updateLabels(resp.getData().getItems());
                        } else {
                            // A response that arrives but is not successful leaves the view's
                            // labels untouched and only shows the server message.
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * userLabel and position are not sent to the model. The closure keeps them and hands them back
     * to deleteSuccess so the view can locate the entry it showed. The id is sent as text, so id
     * 42 becomes "42".
     */
    public void deleteUserLabels(int patientId, UserLabel userLabel, int position) {
        mModel.deleteUserLabels(patientId, String.valueOf(userLabel.getId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.deleteSuccess(userLabel, position);
                        } else {
                            // On failure the view gets only the message, and deleteSuccess is not
                            // called.
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After teardown these fields are null. Subscribers created earlier keep the handler they
        // were given.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
