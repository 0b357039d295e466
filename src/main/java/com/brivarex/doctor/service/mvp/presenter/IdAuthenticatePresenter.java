/*
 * Drives the identity-authentication screen. It asks for permissions and opens a photo picker,
 * loads job titles, and submits the doctor profile request. Avatars are picked with a square,
 * circle-masked crop; other photos are picked at a 16:9 ratio. uploadFiles first uploads the
 * picked files, then writes the resulting URLs into the request through generateDoctorReq and
 * posts it via the model; postDoctor posts without uploading. Each network call shows loading when
 * subscribed, hides it in doFinally, and delivers results on the main thread. onDestroy nulls the
 * injected helpers, so no method should be called after it.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.PostDoctorReq;
import com.brivarex.doctor.service.widget.dialog.SelectPhotoDialog;
import com.brivarex.doctor.service.xmpp.ImageUploadUtils;
import com.brivarex.doctor.service.xmpp.UploadImageWithKeyTask;
import com.brivarex.doctor.service.xmpp.UploadResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Scoped to the activity component, so one presenter instance serves one activity.
 */
@ActivityScope
public class IdAuthenticatePresenter extends BasePresenter<IdAuthenticateContract.Model, IdAuthenticateContract.View> {
    /**
     * Passed to every permission request and error-handling subscriber, which route failures
     * through it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public IdAuthenticatePresenter(IdAuthenticateContract.Model model, IdAuthenticateContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * Requests CAMERA and WRITE_EXTERNAL_STORAGE, then offers an album-or-camera dialog. Either
     * path crops to 1:1 under a circular dimmed layer, compresses, disables rotation, and returns
     * the picked image to the activity's result handler under requestCode. The activity is cast to
     * FragmentActivity for RxPermissions, so another Activity type fails with a
     * ClassCastException.
     */
    public void chooseAvatar(Activity activity, int requestCode) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
                dialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
                    @Override
                    public void onAlbumMenuClick() {
                        // Gallery mode allows a single image and hides the camera tile, so the
                        // camera is only reachable through the dialog's other menu item.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(true)
                                .maxSelectNum(1)
                                .circleDimmedLayer(true)
                                .withAspectRatio(1, 1)
                                .showCropGrid(false)
                                .showCropFrame(false)
                                .compress(true)
                                .rotateEnabled(false)
                                .isCamera(false)
                                .forResult(requestCode);
                    }

                    @Override
                    public void onCameraMenuClick() {
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(true)
                                .circleDimmedLayer(true)
                                .withAspectRatio(1, 1)
                                .showCropGrid(false)
                                .compress(true)
                                .showCropFrame(false)
                                .rotateEnabled(false)
                                .forResult(requestCode);
                    }
                });
                dialog.show();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // A plain denial gets a retry hint, while a denial with "never ask again" tells
                // the user to change the setting instead.
                ArmsUtils.snackbarText(activity.getString(R.string.msg_request_permissions_failure));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ArmsUtils.snackbarText(activity.getString(R.string.msg_need_to_goto_the_settings));
            }
        }, new RxPermissions((FragmentActivity) activity), mErrorHandler, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Uses PermissionUtil.launchCamera for the permission check instead of an explicit permission
     * list. Both picker paths set a 16:9 aspect ratio and compression but do not enable cropping,
     * unlike chooseAvatar.
     */
    public void choosePhoto(Activity activity, int requestCode) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
                dialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
                    @Override
                    public void onAlbumMenuClick() {
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .withAspectRatio(16, 9)
                                .compress(true)
                                .isCamera(false)
                                .forResult(requestCode);
                    }

                    @Override
                    public void onCameraMenuClick() {
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .showCropGrid(false)
                                .compress(true)
                                .withAspectRatio(16, 9)
                                .maxSelectNum(1)
                                .forResult(requestCode);
                    }
                });
                dialog.show();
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
     * Only a successful response reaches the view; a non-success response is dropped silently, and
     * transport errors go to mErrorHandler. Binding to the view lifecycle disposes the call when
     * the view goes away.
     */
    public void getJobTitle() {
        mModel.getJobTitles()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<JobTitle>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<JobTitle>> baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.showJobTitle(baseResp.getData());
                        }
                    }
                });
    }


    /**
     * fileMap keys act as upload keys and must be the names generateDoctorReq looks up, such as
     * "head_thumb" and "identity_front_img". The request is changed in place before it is posted.
     */
    public void uploadFiles(PostDoctorReq doctorReq, Map<String, File> fileMap) {

        // zip pairs the upload result with the single request emitted by Observable.just, so at
        // most one combined request is produced.
        Observable.zip(
                ImageUploadUtils.upload("jb-avatar", new UploadImageWithKeyTask(fileMap)),
                Observable.just(doctorReq),
                (uploadResultMap, postDoctorReq) -> {
                    // If this throws because a required image URL is still empty, zip turns the
                    // exception into onError and the post never runs.
                    generateDoctorReq(uploadResultMap, fileMap, postDoctorReq);
                    return postDoctorReq;
                })
                .subscribeOn(Schedulers.io())
                .flatMap(request -> mModel.postDoctor(request))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.isSuccess()){
                            mRootView.submitSuccess();
                        }else {
                            // A non-success response shows the server's message through the view
                            // rather than a toast.
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }


    /**
     * Posts the request as it stands, with no upload step, for cases where every image field
     * already holds a URL. A non-success response shows a toast built from the Application
     * context.
     */
    public void postDoctor(PostDoctorReq request) {
        mModel.postDoctor(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.submitSuccess();
                        } else {
                            ArmsUtils.makeText(mApplication, baseResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }


    // Fills the request with the uploaded file URLs, keeping existing values where nothing was uploaded
    private void generateDoctorReq(Map<String, UploadResult> uploadResultMap, Map<String, File> fileMap, PostDoctorReq doctorReq) {
        // Builds fileUrlMap from form field key to full remote URL by matching each upload
        // result's file key against the fileMap keys.
        Set<Map.Entry<String, UploadResult>> resultEntries = uploadResultMap.entrySet();
        Set<Map.Entry<String, File>> fileEntries = fileMap.entrySet();
        Map<String, String> fileUrlMap = new HashMap<>();
        for (Map.Entry<String, UploadResult> resultEntry : resultEntries) {
            // Breaks after the first key match; a result whose key matches no file adds nothing.
            for (Map.Entry<String, File> fileEntry : fileEntries) {
                if (TextUtils.equals(resultEntry.getValue().getFileKey(), fileEntry.getKey())) {
                    // The full URL is the prefix joined directly to the remote key, for example
                    // "p/" + "k.jpg" gives "p/k.jpg", so the prefix must carry its own separator.
                    fileUrlMap.put(fileEntry.getKey(), resultEntry.getValue().getPreFixUrl() + resultEntry.getValue().getRemoteKeyUrl());
                    break;
                }
            }
        }
        // A null or empty uploaded URL falls back to the value already in the request, so fields
        // the user did not re-pick keep their earlier URLs.
        String head_thumb = TextUtils.isEmpty(fileUrlMap.get("head_thumb")) ? doctorReq.getHead_thumb() : fileUrlMap.get("head_thumb");
        String identity_front_img = TextUtils.isEmpty(fileUrlMap.get("identity_front_img")) ? doctorReq.getIdentity_front_img() : fileUrlMap.get("identity_front_img");
        String identity_back_img = TextUtils.isEmpty(fileUrlMap.get("identity_back_img")) ? doctorReq.getIdentity_back_img() : fileUrlMap.get("identity_back_img");
        // The upload keys differ from the request fields here: "practising_certificate_no" fills
        // the certificate number and "practising_certificate" fills the register field.
        String practising_certificate_number = TextUtils.isEmpty(fileUrlMap.get("practising_certificate_no")) ? doctorReq.getPractising_certificate_number() : fileUrlMap.get("practising_certificate_no");
        String practising_certificate_register = TextUtils.isEmpty(fileUrlMap.get("practising_certificate")) ? doctorReq.getPractising_certificate_register() : fileUrlMap.get("practising_certificate");
        // All five values are required; if any is still empty after the fallback, the whole
        // submission fails.
        if (TextUtils.isEmpty(head_thumb)
                || TextUtils.isEmpty(identity_front_img)
                || TextUtils.isEmpty(identity_back_img)
                || TextUtils.isEmpty(practising_certificate_number)
                || TextUtils.isEmpty(practising_certificate_register)
        ) {
            throw new RuntimeException("系统繁忙，请重试");
        }
        // The setters run only after validation passes, so a failed check leaves the request
        // untouched.
        doctorReq.setHead_thumb(head_thumb);
        doctorReq.setIdentity_front_img(identity_front_img);
        doctorReq.setIdentity_back_img(identity_back_img);
        doctorReq.setPractising_certificate_number(practising_certificate_number);
        doctorReq.setPractising_certificate_register(practising_certificate_register);
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references; later calls would hand
        // a null error handler to new subscribers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
