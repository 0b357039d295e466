/*
 * Checks and requests runtime permissions. checkPermissionsAllGranted queries each permission
 * directly. request passes the list to PermissionUtil along with an RxPermissions built on the
 * activity and the app's error handler. On success it calls back with the activity. After a
 * never-ask-again denial it shows a dialog that leads to the app's settings page.
 */
package com.brivarex.doctor.service.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brivarex.doctor.service.app.MainApp;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class PermissionUtils {

    public interface OnPermissionGranted {
        void onGranted(Activity activity);
    }

    /**
     * Stops at the first permission not granted; with no permissions given it returns true.
     */
    public static boolean checkPermissionsAllGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls granted once every permission is held; sends the user to settings when one was
     * denied for good.
     */
    public static void request(Activity activity, OnPermissionGranted granted, String... permissions) {
        // activity must be a FragmentActivity, since RxPermissions is built from it after a cast.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                granted.onGranted(activity);
            }

            @Override
            public void onRequestPermissionFailure(List<String> denied) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                // Only this case offers settings, because the system no longer shows its own
                // prompt for these permissions.
                showPermissionWarningAndGoToSettingPage(activity, denied, "请在设置中打开所需权限");
            }
        }, new RxPermissions((FragmentActivity) activity), MainApp.getMainErrorHandler(), permissions);
    }

    /**
     * Explains why the permissions are needed and offers the app's settings page.
     */
    public static void showPermissionWarningAndGoToSettingPage(Activity activity, List<String> permissions, String message) {
        // Cancel only closes the dialog; the positive button opens the app details page through
        // PermissionPageUtils.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> new PermissionPageUtils(activity).jumpPermissionPage())
                .show();
    }
}
