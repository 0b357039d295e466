/*
 * Turns a push notification's payload into an action. getLauncherIntent packs the title,
 * description and JSON custom content into extras, and initData reads them back and passes them to
 * handleMessage, which parses the content into a PushInfo. A user who is not logged in is sent to
 * SplashActivity along with the raw content. Otherwise the payload type chooses between opening a
 * URI, opening a web page or showing a dialog. The activity shows no layout of its own and
 * finishes once it has dispatched, when the dialog is dismissed, or when parsing or dispatch
 * throws.
 */
package com.brivarex.doctor.service.mvp.ui.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.service.push.PushInfo;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;

public class NotifyActivity extends YBaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_CUSTOM_CONTENT = "content";

    public static Intent getLauncherIntent(final Context context, final String title, String description, final String customContent) {
        Intent intent = new Intent(context, NotifyActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putExtra(EXTRA_CUSTOM_CONTENT, customContent);
        // NEW_TASK lets a context that is not an activity, such as a push receiver, start this
        // screen; CLEAR_TOP clears any activities above an existing instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String customContent = getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        getIntent().getStringExtra(EXTRA_DESCRIPTION);

        handleMessage(this, customContent, title);
    }

    public void handleMessage(Activity activity, String customContent, String msg) {
        try {
            // If parsing throws or yields a null PushInfo, the resulting exception lands in the
            // catch below, which only finishes the activity.
            PushInfo pushInfo = JsonUtils.fromJson(customContent, PushInfo.class);
            String type = pushInfo.getType();
            String value = pushInfo.getValue();
            String message = pushInfo.getMessage();
            // The login check runs after parsing, so an unparsable payload is dropped even for a
            // logged-out user; a parsable one goes to SplashActivity unchanged, as the original
            // JSON string.
            if (!UserHelper.getInstance().isLogin()) {
                activity.startActivity(SplashActivity.getLauncherIntent(activity, customContent));
                activity.finish();
                return;
            }
            // Type matching ignores case, so "APP" and "app" both open value as a URI through
            // ACTION_VIEW; a null or unknown type falls through to the last branch, which uses the
            // notification title with the payload's message.
            if ("app".equalsIgnoreCase(type)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(value));
                activity.startActivity(intent);
                activity.finish();
            } else if ("url".equalsIgnoreCase(type)) {
                ActivityUtils.startWebActivity(activity, "消息详情", value);
                activity.finish();
            } else if ("text".equalsIgnoreCase(type)) {
                // The two dialog branches do not finish here; showNotifyDialog finishes the
                // activity when its dialog is dismissed.
                showNotifyDialog("消息通知", value);
            } else {
                showNotifyDialog(msg, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }

    private void showNotifyDialog(String title, String message) {
        NotifyMessageDialog notifyMessageDialog = new NotifyMessageDialog(this);
        notifyMessageDialog.setMessage(title, message);
        notifyMessageDialog.setOnDismissListener(dialog -> finish());
        notifyMessageDialog.show();
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
