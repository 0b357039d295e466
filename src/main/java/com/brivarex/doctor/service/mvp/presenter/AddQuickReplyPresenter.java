/*
 * Saves a doctor's quick-reply text through the model, either as a new entry or as an edit of an
 * existing QuickReply, and reports the outcome to the view. addQuickReply and modifyQuickReply
 * share the same stream set-up. The request runs on an IO thread, loading shows from subscription,
 * results arrive on the main thread, the stream is bound to the view's lifecycle, and loading
 * hides when the stream ends. onDestroy runs the base teardown and then clears the injected
 * references.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddQuickReplyPresenter extends BasePresenter<AddQuickReplyContract.Model, AddQuickReplyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddQuickReplyPresenter(AddQuickReplyContract.Model model, AddQuickReplyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy, so the presenter must not start another request
        // afterwards: its subscriber would be built with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void addQuickReply(int doctorId, String content) {
        mModel.setDoctorQuickReply(doctorId, content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.addQuickReplySuccess();
                        } else {
                            // A server-side rejection shows the reply's message. Request failures
                            // bypass onNext and go to mErrorHandler.
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void modifyQuickReply(QuickReply quickReply, String content) {
        // The existing QuickReply is passed whole, beside the new content, rather than just an id.
        mModel.modifyDoctorQuickReply(quickReply, content)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            // An edit reports success through the same addQuickReplySuccess
                            // callback as an add, so the callback alone cannot tell the view which
                            // of the two finished.
                            mRootView.addQuickReplySuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }
}
