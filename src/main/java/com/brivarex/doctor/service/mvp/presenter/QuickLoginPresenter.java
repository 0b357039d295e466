/*
 * Drives a phone-number login with a one-time code. On ON_CREATE it shows the accounts already
 * stored. checkUser asks the server about the number and, only if that succeeds, requests a code
 * and tells the view to start the code step. quickLogin sends number and code, stores the returned
 * token, then fetches the user, saves the account and reports loginSuccess. Each later step starts
 * from the previous step's onNext, so a failed response at any point shows its message and ends
 * the chain. Network steps run on io and deliver on the main thread, bound to the view's
 * lifecycle.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AccessToken;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.db.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class QuickLoginPresenter extends BasePresenter<QuickLoginContract.Model, QuickLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public QuickLoginPresenter(QuickLoginContract.Model model, QuickLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 显示已登录过的账号
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // No subscribeOn or observeOn is applied, so the list arrives on whatever thread the
        // model's observable emits on, and it is passed to the view as is, empty or not.
        mModel.getUserList()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<UserModel>>(mErrorHandler) {
                    @Override
                    public void onNext(List<UserModel> userModels) {
                        mRootView.showUserList(userModels);
                    }
                });
    }

    /**
     * 检查用户后发送验证码
     */
    public void checkUser(String tel) {
        // doFinally sits before the lifecycle binding here; it still runs when the binding
        // disposes the stream, because disposal travels upstream through it.
        mModel.checkUser(tel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<Boolean> baseResp) {
                        if (baseResp.isSuccess()) {
                            // A code is requested only after the check succeeds, with the same tel
                            // string.
                            getVerifyCode(tel);
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Called only from checkUser's success path; it shows and hides its own loader.
     */
    private void getVerifyCode(String tel) {
        mModel.getVerifyCode(tel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            // startMsgCode fires only when the code request itself succeeds, not
                            // after the check alone.
                            mRootView.startMsgCode();
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * 登录：保存token，再获取并保存用户信息
     */
    public void quickLogin(String tel, String code) {
        // Sends number and code; the chain continues in getUser only on success.
        mModel.login(tel, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<AccessToken>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<AccessToken> baseResp) {
                        if (baseResp.isSuccess()) {
                            // The token is stored before getUser starts, so the follow-up request
                            // begins only after the store call; this requires getData() to be
                            // non-null whenever isSuccess() is true.
                            mModel.saveToken(baseResp.getData().getToken_id());
                            getUser();
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Called only from quickLogin, after the token has been saved.
     */
    private void getUser() {
        mModel.getUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<User> baseResp) {
                        if (baseResp.isSuccess()) {
                            // The account is saved before loginSuccess, so the view can already
                            // read it when it handles that call.
                            mModel.saveAccount(baseResp.getData());
                            mRootView.loginSuccess();
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter stops holding these objects once its view
        // is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
