/*
 * Shows short or long toasts through the application instance, so callers need no activity.
 */
package com.brivarex.doctor.service.utils;

import android.widget.Toast;

import com.brivarex.doctor.service.app.MainApp;

public class ToastUtils {
    public static void showLong(String content) {
        Toast.makeText(MainApp.getInstance(), content, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String content) {
        Toast.makeText(MainApp.getInstance(), content, Toast.LENGTH_SHORT).show();
    }
}
