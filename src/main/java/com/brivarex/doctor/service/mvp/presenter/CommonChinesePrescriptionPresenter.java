/*
 * Loads the doctor's common Chinese-medicine prescriptions and deletes them one at a time through
 * the model. Both requests run on the io scheduler, deliver on the main thread and are bound to
 * the view's lifecycle. The search result list goes to onCommonChinesePrescriptionsGet. A
 * successful delete returns the row position and id unchanged. Any unsuccessful response becomes a
 * message on the view. onDestroy clears the injected references, so the request methods belong
 * before it.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommonChinesePrescriptionPresenter extends BasePresenter<CommonChinesePrescriptionContract.Model, CommonChinesePrescriptionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CommonChinesePrescriptionPresenter(CommonChinesePrescriptionContract.Model model, CommonChinesePrescriptionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * name 为空时查询全部常用处方
     */
    public void searchCommonChinesePrescriptions(String name) {
        // Unlike delete, the search shows no loading indicator. Thrown errors are handled by
        // mErrorHandler, and only a failed response reaches showMessage.
        mModel.searchCommonChinesePrescriptions(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<CommonChinesePrescription>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<CommonChinesePrescription>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onCommonChinesePrescriptionsGet(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * The screen passes the row position first and the prescription id second; the view gets them
     * back in the same order.
     */
    public void deleteCommonChinesePrescriptions(Integer position, Integer id) {
        // Only id is sent to the model. position is held by the subscriber and returned as is, so
        // it refers to the row as it was when the delete started.
        mModel.deleteCommonChinesePrescriptions(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Boolean> resp) {
                        // On failure the view only gets the message, so the row stays in the list.
                        if (resp.isSuccess()) {
                            mRootView.onDeleteCommonPrescriptionsSuccess(position, id);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base cleanup. The request methods read mErrorHandler
        // when they subscribe, so a call after onDestroy passes null in its place.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
