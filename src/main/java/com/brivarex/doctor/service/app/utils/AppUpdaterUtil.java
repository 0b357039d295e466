/*
 * Static helper that shows an update dialog for the given text. When the user confirms, it starts
 * downloading the given URL through AppUpdater, with vibration and sound enabled.
 */
package com.brivarex.doctor.service.app.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.norvidor.libraryrtc.utils.ToastUtils;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;

public class AppUpdaterUtil {
    private AppUpdaterUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void update(Context context, FragmentManager fragmentManager, boolean hideCancel, String url, String content) {
        // A null content, a null FragmentManager or an empty URL each return before any dialog is
        // built, so the caller gets no feedback.
        if (content == null) {
            return;
        }

        if (fragmentManager == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppDialogConfig config = new AppDialogConfig();
        config.setTitle("版本更新")
                .setOk("升级")
                .setHideCancel(hideCancel)
                .setContent(content)
                .setOnClickOk(v -> {
                    // On the OK click the download is started, a toast is shown and the dialog is
                    // dismissed, in that order. The URL and context are captured by the lambda.
                    new AppUpdater.Builder()
                            .setUrl(url)
                            .setVibrate(true)
                            .setSound(true)
                            .build(context)
                            .start();
                    ToastUtils.showShort("下载中...");
                    AppDialog.INSTANCE.dismissDialogFragment(fragmentManager);
                });
        AppDialog.INSTANCE.showDialogFragment(fragmentManager, config);
    }
}
