/*
 * Drives the in-service consultation screen. It loads the current consultations, extends a
 * consultation's end time, starts the doctor's service and reports a completed video. Each action
 * calls the model on the io scheduler, switches to the main thread and is bound to the view
 * lifecycle. The three write actions show a loading indicator while they run and hide it in
 * doFinally. The list load ends with endLoadList instead.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@FragmentScope
public class InServicePresenter extends BasePresenter<InServiceContract.Model, InServiceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public InServicePresenter(InServiceContract.Model model, InServiceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown, so the presenter no longer holds the
        // application or the helpers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The list comes whole; page is handed back so that page 0 replaces the shown list.
     */
    public void getConsultations(int page, int pageSize) {
        // The model call takes no paging arguments. endLoadList runs in doFinally, so the list
        // indicator stops whether the reply succeeds, carries an error code or throws.
        mModel.getConsultInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadList())
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<ConsultInService>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<ConsultInService>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onConsultInfoList(resp.getData(), page);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void delayConsultEndTime(int consultId, int minutes) {
        mModel.delayConsultEndTime(consultId, minutes)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // On success the view first shows a confirmation message and then gets
                        // onDelaySuccess. On failure it gets only the server message.
                        if (resp.isSuccess()) {
                            mRootView.showMessage("已为您延长10分钟接诊时长");
                            mRootView.onDelaySuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void startService() {
        mModel.startService()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            mRootView.startServiceSuccess();
                        } else {
                            // On failure the result code goes to the view together with the
                            // message, so the view can respond to specific codes and not only show
                            // text.
                            mRootView.startServiceFail(resp.getRc(), resp.getMsg());
                        }
                    }
                });
    }

    public void watchVideoComplete() {
        mModel.watchVideoComplete()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            // Success changes the in-memory doctor status held by the DoctorHelper
                            // singleton by removing the watch-video punishment. If no status is
                            // cached, nothing changes.
                            DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
                            if (doctorStatus != null) {
                                doctorStatus.removeWatchVideoPunishment();
                            }
                        } else {
                            // A failure is only logged through Timber and is not shown to the
                            // user; doFinally still hides the loading indicator.
                            Timber.e(resp.getMsg());
                        }
                    }
                });
    }
}
