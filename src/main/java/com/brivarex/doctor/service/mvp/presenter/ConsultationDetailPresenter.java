/*
 * Drives the consultation detail screen: it loads a consultation, accepts it, sends and deletes
 * chat messages and uploads a picture. Each method builds one Rx pipeline over a model call with
 * the same shape. The work runs on IO, results arrive on the main thread, and delivery is bound to
 * the view's lifecycle. Errors go through ErrorHandleSubscriber to mErrorHandler. A reply whose
 * isSuccess is false becomes showMessage with its text, and a success calls a view callback with
 * the data or with the original argument. sendMessage never shows loading, and getConsultDetail
 * shows it only on request.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ConsultationDetailPresenter extends BasePresenter<ConsultationDetailContract.Model, ConsultationDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ConsultationDetailPresenter(ConsultationDetailContract.Model model, ConsultationDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After base teardown these are cleared. None of the methods below should run afterwards,
        // since each passes mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passing showLoading false reloads the detail with no indicator. The same captured flag gates
     * both show and hide, so the two always pair.
     */
    public void getConsultDetail(int consultId, boolean showLoading) {
        mModel.getConsultDetail(consultId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    if (showLoading) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultInfo> resp) {
                        if (resp.isSuccess()) {
                            // On success the ConsultInfo payload goes to the view unchanged.
                            mRootView.onConsultDetail(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * consultInfo must be non-null because getId is read before the pipeline starts. Only the id
     * is sent. On success the same object goes back to onAccept, and the String payload of the
     * reply is ignored.
     */
    public void acceptOrder(ConsultInfo consultInfo) {
        mModel.receiverOrder(consultInfo.getId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onAccept(consultInfo);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * A failed send, by reply or by error, tells the view so it can resume polling.
     */
    public void sendMessage(String lastMsgTime, int consultId, long userId, long patientId, String msg, List<String> pics) {
        // The request takes the sender, the recipient, the text and the picture list exactly as
        // given.
        SendMessageReq req = new SendMessageReq();
        req.setConsultation_id(consultId);
        req.setFrom_user_id(userId);
        req.setTo_user_id(patientId);
        req.setTxt_content(msg);
        req.setImage_str(pics);
        // lastMsgTime is sent beside the request, and a success returns a ListData of MessageInfo.
        // There is no doOnSubscribe or doFinally here, so sending never raises the loading
        // indicator.
        mModel.sendMessage(lastMsgTime, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<MessageInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<MessageInfo>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.sendMessageSuccess(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                            // Shown before the failure callback, so the server's text appears
                            // whatever the view does next.
                            mRootView.onSendMessageFailed();
                        }
                    }

                    // super.onError runs first so mErrorHandler still reports the error. Both
                    // failure paths end in onSendMessageFailed, and a success never calls it.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onSendMessageFailed();
                    }
                });
    }

    /**
     * The reply payload is ignored; the msgId argument is echoed to onDeleteMsgSuccess so the view
     * knows which entry to drop.
     */
    public void deleteMessage(int msgId) {
        mModel.deleteMessage(msgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onDeleteMsgSuccess(msgId);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * The compressed path is read on the calling thread before subscription. A null path makes the
     * File constructor throw NullPointerException right there, before any loading indicator
     * appears.
     */
    public void uploadPic(LocalMedia media) {
        mModel.uploadFile(new File(media.getCompressPath()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            // The reply's String data is passed straight to uploadPicSuccess.
                            mRootView.uploadPicSuccess(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
