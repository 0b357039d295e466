/*
 * Checks and requests the camera and microphone permissions, and checks the floating-window
 * permission. checkedNeededPermission yields the missing permissions with their labels.
 * showRequestVideoPermissionsDialog lists those labels and, on confirm, passes them to
 * requestNeededPermission. That method's never-ask-again path opens the settings dialog. Each of
 * the three dialogs is created on first use and kept for later calls. Both constructors set up the
 * permission requester, the float-window manager, the settings-page helper and an error handler
 * that only logs.
 */
package com.brivarex.doctor.service.utils;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.utils.floatwindow.FloatWindowManager;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

public class VideoPermissionUtil {
    /**
     * Maps each required permission to the label shown in the request dialog.
     */
    private static final Map<String, String> VIDEO_NEEDED_PERMISSIONS = new HashMap<>();
    /**
     * Passed into every permission request. Its listener only logs the throwable.
     */
    RxErrorHandler rxErrorHandler;
    PermissionPageUtils permissionPageUtils;
    FloatWindowManager floatWindowManager;
    RxPermissions rxPermissions;
    Context context;

    /**
     * Created on first show and kept. Later calls update its text and show it again.
     */
    CommonDialog videoPermissionDialog;
    /**
     * Holds the latest map given to showRequestVideoPermissionsDialog. The confirm lambda reads
     * this field rather than a captured argument, so a reused dialog requests the current set.
     */
    Map<String, String> videoDialogPermissions;
    CommonDialog goSettingDialog;
    CommonDialog getFloatWindowPermissionDialog;

    static {
        VIDEO_NEEDED_PERMISSIONS.put(Manifest.permission.CAMERA, "相机权限");
        VIDEO_NEEDED_PERMISSIONS.put(Manifest.permission.RECORD_AUDIO, "麦克风权限");
    }

    public VideoPermissionUtil(FragmentActivity context) {
        this.context = context;
        this.rxPermissions = new RxPermissions(context);
        this.floatWindowManager = FloatWindowManager.getInstance();
        this.permissionPageUtils = new PermissionPageUtils(context);
        this.rxErrorHandler = RxErrorHandler.builder().with(this.context)
                .responseErrorListener((errorContext, throwable) ->
                        Timber.e(throwable)).build();
    }

    /**
     * The context comes from the fragment, so the fragment must be attached at construction.
     * requestNeededPermission later casts this context to FragmentActivity.
     */
    public VideoPermissionUtil(Fragment fragment) {
        this.context = fragment.getContext();
        this.rxPermissions = new RxPermissions(fragment);
        this.floatWindowManager = FloatWindowManager.getInstance();
        this.permissionPageUtils = new PermissionPageUtils(fragment.getContext());
        this.rxErrorHandler = RxErrorHandler.builder().with(this.context)
                .responseErrorListener((context, throwable) ->
                        Timber.e(throwable)).build();
    }

    /**
     * Returns only permissions not yet granted, each with its label; an empty map means nothing is
     * missing. Entries follow the static HashMap's iteration order.
     */
    public Map<String, String> checkedNeededPermission() {
        Map<String, String> neededPermission = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : VIDEO_NEEDED_PERMISSIONS.entrySet()) {
            if (!PermissionUtils.checkPermissionsAllGranted(context, entry.getKey()))
                neededPermission.put(entry.getKey(), entry.getValue());
        }
        return neededPermission;
    }

    /**
     * An empty map returns without asking. Success and a plain denial only show a toast, so the
     * user has to repeat the action. A denial with never-ask-again opens the settings dialog
     * instead.
     */
    public void requestNeededPermission(Map<String, String> neededPermission) {
        if (neededPermission.size() == 0)
            return;
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ToastUtils.showShort("权限已获取，请重新点击接单");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort("权限未获取，您将无法接视频单");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showGoSettingDialog();
            }
        }, new RxPermissions((FragmentActivity) context), rxErrorHandler,
                neededPermission.keySet().toArray(new String[0]));
    }

    /**
     * Delegates to FloatWindowManager for the stored context.
     */
    public boolean checkFloatWindowPermission() {
        return floatWindowManager.checkPermission(context);
    }

    /**
     * The first call creates the dialog through DialogUtils. Confirm requests the float-window
     * permission and dismisses; cancel only dismisses. Later calls show the stored dialog again.
     */
    public void showFloatWindowPermissionDialog() {
        if (getFloatWindowPermissionDialog == null) {
            getFloatWindowPermissionDialog = DialogUtils.showCommonDialog(context,
                    "应用需要系统悬浮窗权限才能接视频单，是否前往设置？",
                    true, () -> {
                        floatWindowManager.applyFloatWindowPermission(context);
                        getFloatWindowPermissionDialog.dismiss();
                    }, () ->
                            getFloatWindowPermissionDialog.dismiss()
                    );
        } else {
            getFloatWindowPermissionDialog.show();
        }
    }

    /**
     * The message is the fixed header, then one label per line, then a closing line. With both
     * permissions missing, that makes four lines.
     */
    public void showRequestVideoPermissionsDialog(Map<String, String> neededPermission) {
        if (neededPermission.size() == 0)
            return;
        StringBuilder builder = new StringBuilder("该订单为视频订单，未授权以下视频所需权限前无法接单");
        for (String value : neededPermission.values()) {
            builder.append("\n").append(value);
        }
        builder.append("\n请授权以上权限后再进行接单操作");
        videoDialogPermissions = neededPermission;
        if (videoPermissionDialog == null) {
            videoPermissionDialog = DialogUtils.showCommonDialog(context,
                    builder.toString(), true, () -> {
                        requestNeededPermission(videoDialogPermissions);
                        videoPermissionDialog.dismiss();
                    }, () -> {
                        videoPermissionDialog.dismiss();
                    }
            );
        } else {
            // A reused dialog has its message replaced, so it lists the labels currently missing.
            videoPermissionDialog.setMessage(builder.toString());
            videoPermissionDialog.show();
        }
    }

    /**
     * Called only from the never-ask-again path. Confirm opens the app's permission settings page,
     * since the system will no longer prompt.
     */
    private void showGoSettingDialog() {
        if (goSettingDialog == null) {
            goSettingDialog = DialogUtils.showCommonDialog(context,
                    "权限未获取，您将无法接视频单，是否前往设置",
                    true, () -> {
                        permissionPageUtils.jumpPermissionPage();
                        goSettingDialog.dismiss();
                    }, () -> {
                        goSettingDialog.dismiss();
                    }
            );
        } else {
            goSettingDialog.show();
        }
    }
}
