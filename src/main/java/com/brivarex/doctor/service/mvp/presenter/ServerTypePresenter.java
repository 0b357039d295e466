/*
 * Reads and saves two kinds of service-type settings through the model. Two methods fetch data and
 * pass it to the view for display, and two send edited data back and report whether the save was
 * accepted. Each call builds the same chain: the request runs on an io thread, a loading indicator
 * is shown on subscribe and hidden when the stream ends, results arrive on the main thread, and
 * the subscription is tied to the view's lifecycle. No state is kept between calls, so the methods
 * can run in any order.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.InquiryServiceType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ServerTypePresenter extends BasePresenter<ServerTypeContract.Model, ServerTypeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ServerTypePresenter(ServerTypeContract.Model model, ServerTypeContract.View rootView) {
        super(model, rootView);
    }

    public void getInquiryServiceType() {
        mModel.getDoctorInquiryServiceType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<InquiryServiceType>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<InquiryServiceType>> resp) {
                        // A reply that arrived but reports failure only shows its message;
                        // transport and parsing errors never reach onNext and go to mErrorHandler
                        // instead.
                        if (resp.isSuccess()) {
                            mRootView.refreshInquirySetting(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Same chain as getInquiryServiceType, but the payload is a ServerTypeWithQuickData handed to
     * refreshDataWithQuick.
     */
    public void getServerTypeWithQuick() {
        mModel.getDoctorServerTypeWithQuick()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ServerTypeWithQuickData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ServerTypeWithQuickData> resp) {
                        if (resp.isSuccess()) {
                            mRootView.refreshDataWithQuick(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the whole ServerTypeWithQuickData; only the reply's success flag is read, never its
     * data.
     */
    public void setServerTypesWithQuick(ServerTypeWithQuickData data) {
        mModel.setDoctorServerTypeWithQuick(data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            // Save outcomes go to setSuccess and setError rather than showMessage,
                            // so the view can tell a save result from a load result; setError gets
                            // only failures the server reports, not network errors.
                            mRootView.setSuccess();
                        } else {
                            mRootView.setError(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves the list of inquiry service types, with the same success and error reporting as
     * setServerTypesWithQuick.
     */
    public void setInquiryServiceTypes(List<InquiryServiceType> types) {
        mModel.setDoctorInquiryServiceType(types)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Object> resp) {
                        if (resp.isSuccess()) {
                            mRootView.setSuccess();
                        } else {
                            mRootView.setError(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops injected references after the base teardown; none of the four request methods may
        // be called afterwards, because each passes mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
