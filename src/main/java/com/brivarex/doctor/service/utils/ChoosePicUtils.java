/*
 * Lets the user pick one image, from the gallery or from the camera, through a SelectPhotoDialog.
 * openChoosePic registers a menu callback on the dialog and then shows it. Each menu choice first
 * asks for its runtime permissions through PermissionUtil and RxPermissions, and only on success
 * opens PictureSelector, which returns the image to the activity under the caller's requestCode. A
 * plain denial shows a toast, while a permanent denial leads to the settings page with a message
 * explaining what the permission is needed for.
 */
package com.brivarex.doctor.service.utils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.widget.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChoosePicUtils {

    /**
     * activity must be a FragmentActivity, because both permission requests cast it to one to
     * build RxPermissions; any other Activity throws ClassCastException once a menu item is
     * tapped. mErrorHandler is passed on to PermissionUtil for errors in the permission stream.
     */
    public static void openChoosePic(Activity activity, int requestCode, RxErrorHandler mErrorHandler) {
        SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(activity);
        selectPhotoDialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
            // The album path needs storage access only, so it asks through
            // PermissionUtil.externalStorage.
            @Override
            public void onAlbumMenuClick() {
                //打开相册
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Opens the gallery for images only, allows one selection and compresses
                        // the result, with no camera entry in the grid; cropping is switched off,
                        // while the crop options after it stay set for a square, circular crop.
                        PictureSelector
                                .create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)//是否裁剪
                                .maxSelectNum(1)
                                .circleDimmedLayer(true)
                                .withAspectRatio(
                                        1,
                                        1)//裁剪比例
                                .showCropGrid(
                                        false)
                                .showCropFrame(
                                        false)
                                .compress(true)
                                .isCamera(
                                        false)
                                .forResult(requestCode);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // A plain denial only shows a toast, so tapping the menu again asks once
                        // more.
                        ToastUtils.showShort(activity.getString(R.string.msg_request_permissions_failure));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        // After a never-ask-again denial the system prompt does not appear again,
                        // so the user is sent to the settings page with a message about storage
                        // access for the album.
                        PermissionUtils.showPermissionWarningAndGoToSettingPage(activity, permissions, "请打开读写手机存储权限，否则无法使用相册功能");
                    }
                }, new RxPermissions((FragmentActivity) activity), mErrorHandler);
            }

            // The camera path asks through PermissionUtil.launchCamera, whose permanently denied
            // list is expected to hold the camera permission, the storage permission or both.
            @Override
            public void onCameraMenuClick() {
                //打开相机
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Opens the camera directly for a still image, with the same no-crop and
                        // compression settings as the gallery path.
                        PictureSelector
                                .create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(false)//是否裁剪
                                .circleDimmedLayer(true)
                                .withAspectRatio(
                                        1,
                                        1)//裁剪比例
                                .showCropGrid(
                                        false)
                                .compress(true)
                                .showCropFrame(
                                        false)
                                .forResult(requestCode);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        ToastUtils.showShort(activity.getString(R.string.msg_request_permissions_failure));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        // The message is chosen by what was permanently denied: two entries mean
                        // camera and storage, and a single entry is matched by name against
                        // storage and camera. Any other size or permission shows nothing.
                        if (permissions.size() == 2) {
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(activity, permissions, "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                        } else if (permissions.size() == 1) {
                            if (permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(activity, permissions, "请打开读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.get(0).equals(Manifest.permission.CAMERA)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(activity, permissions, "请打开相机权限，否则无法使用拍照功能");
                            }
                        }
                    }
                }, new RxPermissions((FragmentActivity) activity), mErrorHandler);
            }
        });
        selectPhotoDialog.show();
    }
}
