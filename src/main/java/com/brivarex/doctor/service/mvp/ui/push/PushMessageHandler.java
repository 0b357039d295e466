/*
 * Static form of the push dispatch. It parses the JSON content into a PushInfo and sends a
 * logged-out user to SplashActivity with the raw content. For a logged-in user, an "app" value is
 * opened as a URI and a "url" value in the web screen, and the caller is finished in each case.
 * Any other type is only logged and the caller stays open; exceptions are printed and swallowed.
 */
package com.brivarex.doctor.service.mvp.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivarex.doctor.service.app.service.push.PushInfo;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;
import com.brivarex.doctor.service.utils.JsonUtils;

import timber.log.Timber;

public class PushMessageHandler {

    private PushMessageHandler(){
        // Throwing here keeps the class static-only, even when the constructor is reached by
        // reflection.
        throw new IllegalStateException("can not be init");
    }

    public static void handleMessage(Activity activity, String customContent) {
        try {
            PushInfo pushInfo = JsonUtils.fromJson(customContent, PushInfo.class);
            String type = pushInfo.getType();
            String value = pushInfo.getValue();
            if (!UserHelper.getInstance().isLogin()) {
                activity.startActivity(SplashActivity.getLauncherIntent(activity, customContent));
                activity.finish();
                return;
            }

            if ("app".equalsIgnoreCase(type)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(value));
                activity.startActivity(intent);
                activity.finish();
            } else if ("url".equalsIgnoreCase(type)) {
                ActivityUtils.startWebActivity(activity, "消息详情", value);
                activity.finish();
            } else {
                Timber.e(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
