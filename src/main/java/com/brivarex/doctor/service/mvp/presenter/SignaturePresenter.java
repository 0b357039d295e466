/*
 * Drives the doctor signature screen: it loads the current signature, saves a changed one,
 * requests a preview and uploads a compressed picture. Each call runs its model request on the IO
 * scheduler, shows loading while it runs, delivers on the main thread bound to the view's
 * lifecycle, and hides loading when it ends. Dependencies other than the model and view are set by
 * field injection after construction, so mErrorHandler is null inside the constructor. uploadPic
 * handles its own errors in a lambda instead of through mErrorHandler.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class SignaturePresenter extends BasePresenter<SignatureContract.Model, SignatureContract.View> {
    /**
     * These fields are package-private so the members injector in this package can assign them
     * directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Takes only the model and view. The injected fields are filled in after this returns.
     */
    @Inject
    public SignaturePresenter(SignatureContract.Model model, SignatureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The parent cleanup runs first, then the field-injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The returned data goes to the view without an isSuccess check, so whatever getData() holds
     * is shown.
     */
    public void getDoctorSign() {
        mModel.getSign()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> signatureRse) {
                        mRootView.refreshSignature(signatureRse.getData());
                    }
                });
    }

    /**
     * On success the view is refreshed with the string that was sent, not with a value returned by
     * the server.
     */
    public void modifyDoctorSign(String sign) {
        mModel.modifySign(sign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp rse) {
                        if (rse.isSuccess()) {
                            mRootView.showMessage("签名修改成功");
                            mRootView.refreshSignature(sign);
                        } else {
                            // A failed response shows a fixed text, not the server's message.
                            mRootView.showMessage("签名修改失败，请稍后重试");
                        }
                    }
                });
    }


    /**
     * result is passed to the model unchanged. On success, the view renders the returned string.
     */
    public void getSignPreview(String result) {
        mModel.getSignPreview(result)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> rse) {
                        if (rse.isSuccess()) {
                            mRootView.renderSignaturePreview(rse.getData());
                        } else {
                            mRootView.showMessage("签名预览失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Does nothing when media is null. Otherwise it uploads the file at the compressed path, so
     * that path must be set, because new File(null) throws NullPointerException.
     */
    public void uploadPic(LocalMedia media) {
        if (media != null) {
            mModel.uploadFile(new File(media.getCompressPath()))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        mRootView.showLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .doFinally(() -> mRootView.hideLoading()
                    )
                    .subscribe(uploadPicResp -> {
                        // Success means rc 0. Any other rc logs the server message and shows the
                        // same generic failure text as a thrown error, so the user sees one
                        // message for both.
                        if (uploadPicResp.getRc() == 0) {
                            mRootView.uploadPicSuccess(uploadPicResp.getData());
                        } else {
                            Timber.e("wtf: %s", uploadPicResp.getMsg());
                            mRootView.showMessage("图片发送失败");
                        }
                    }, throwable -> {
                        Timber.e(throwable);
                        mRootView.showMessage("图片发送失败");
                    });
        }
    }
}
