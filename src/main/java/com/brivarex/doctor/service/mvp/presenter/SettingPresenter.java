/*
 * Drives the settings screen: it checks for an app update once storage permission is granted, logs
 * the user out in two network steps, and saves the maximum order count. Each request runs on the
 * IO scheduler, delivers on the main thread, is bound to the view's lifecycle, and reports errors
 * through the shared RxErrorHandler. Logout is ordered: userLogout only starts the push-ID upload,
 * and logout() runs only when that upload returns code 0. Results reach the view through
 * SettingContract.View callbacks or showMessage.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.AppUpdaterUtil;
import com.brivarex.doctor.service.mvp.contract.SettingContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.UploadPushIdRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber and to the permission request. It is set to null in
     * onDestroy, so it is usable only while the presenter is alive.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    /**
     * Every collaborator arrives through this constructor. The model and view go to BasePresenter,
     * which makes them available here as mModel and mRootView.
     */
    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The version request runs only after external storage permission is granted. A refusal shows
     * a snackbar, with a different text when the user chose not to be asked again. activity must
     * be a FragmentActivity, or the cast below throws ClassCastException.
     */
    public void checkVersion(Activity activity, FragmentManager fm) {

        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                getAppVer(activity, fm);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ArmsUtils.snackbarText(activity.getString(R.string.msg_request_permissions_failure));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ArmsUtils.snackbarText(activity.getString(R.string.msg_need_to_goto_the_settings));
            }
        }, new RxPermissions((FragmentActivity) activity), mErrorHandler);
    }

    /**
     * Fetches the server's latest version info and either opens the updater or tells the user the
     * app is current.
     */
    private void getAppVer(Context context, FragmentManager fm) {

        mModel.getAppVer()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<AppVersionEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<AppVersionEntity> appVersionEntityBaseResp) {
                        if (appVersionEntityBaseResp.isSuccess()) {
                            AppVersionEntity thisVer = appVersionEntityBaseResp.getData();
                            //检查是否能更新，以及是否为强制更新，以及当前版本是否满足最新需求
                            int serverUpdateState = thisVer.getIsUpdate();//应用更新标识0:无需更新,1:APP普通更新,2:APP强制更新
                            int currentVer = DeviceUtils.getVersionCode(context);//当前版本
                            int targetVer = thisVer.getVersionCode();//目标版本
                            //获取医生类型
                            Integer doctorType = DoctorHelper.getInstance().getDoctorType();
                            // An update is offered only when the server flag is above 0, the
                            // installed version code is below the target, and the doctor type is
                            // allowed. A null doctor type or a null supported list counts as
                            // allowed. Example: flag 1, installed 40, target 42, type 3 and list
                            // [1,3] give a normal update. With installed 42, the else branch runs.
                            if (serverUpdateState > 0 && currentVer < targetVer && (doctorType == null || thisVer.getSupportDoctorType() == null || thisVer.getSupportDoctorType().contains(doctorType))) {
                                // Only flag 2 forces the update. Any other positive flag gives a
                                // normal update.
                                boolean isForceUpdate = serverUpdateState == 2;
                                AppUpdaterUtil.update(context, fm, isForceUpdate, thisVer.getUrl(), thisVer.getDesc());
                            } else {
                                // This is also reached when the server flags an update but this
                                // install is not eligible, so the user sees the up-to-date message
                                // then as well.
                                mRootView.showMessage("当前已是最新版本");
                            }
                        } else {
                            // A failed response shows the server's own message and opens no
                            // updater.
                            mRootView.showMessage(appVersionEntityBaseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Logout starts by replacing the push ID. The logout request itself is made only from
     * clearPush's success branch.
     */
    public void userLogout() {
        clearPush();
    }

    /**
     * Second logout step. On success, control passes to the view's onLogoutSuccess. On failure,
     * only a message is shown.
     */
    private void logout() {
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp response) {
                        if (response.isSuccess()) {
                            mRootView.onLogoutSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传一个退出登录标记的推送ID，成功后再退出登录
     */
    private void clearPush() {
        UploadPushIdRequest request = new UploadPushIdRequest();
        request.setApp_no(108);
        request.setPush_id("0");
        request.setPush_type(1);
        mModel.uploadPushId(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> userResp) {
                        // Success is judged by getCode() == 0 on the older BaseResponse type, not
                        // by isSuccess() as in the other requests.
                        if (userResp.getCode() == 0) {
                            // If the upload returns a nonzero code or errors, logout never runs
                            // and the user stays logged in.
                            logout();
                        } else {
                            mRootView.showMessage(userResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows no loading indicator. On rc 0 the view receives the same number that was sent, so the
     * displayed value changes only after the server accepts it.
     */
    public void setMaxNumber(Integer number) {
        mModel.setCanMaxOrder(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp s) {
                        if (s.getRc() == 0) {
                            mRootView.setMaxOrderNumberSuccess(number);
                        } else {
                            mRootView.showMessage(s.getMsg());
                        }
                    }
                });
    }

    /**
     * BasePresenter's cleanup runs first. Then the references to injected objects are dropped so
     * the presenter no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
