/*
 * Drives the push path through the SDK's PushManager and the app's GTIntentService. The SDK starts
 * the service, and handle runs that service on the test thread and picks up the notification it
 * posted. The test consents on the splash, reads the client id, signs in, and waits for the
 * server's user row to carry that id as its push_id. It then sends two payloads, a page link and a
 * plain text, and follows each notification's content Intent into NotifyActivity to see where it
 * routes.
 */
package com.brivarex.doctor.service.app.service.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.home.YBHomeTest;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.push.NotifyActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.google.gson.JsonElement;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The push client id reaches the server from the main screen; a payload shows a notification whose tap routes by type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest extends AppRun {

    @After
    public void signOut() throws Exception {
        YBHomeTest.leave();
    }

    @Test
    public void clientIdIsUploadedAndPayloadsNotifyAndRoute() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Consent comes first; the Intent the splash starts next is kept for the sign-in screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Intent next = nextStarted(splash);
        // Runs the service the SDK started after consent; any notification it posts is not used
        // here but goes into SEEN.
        handle(app);
        String clientId = PushManager.getInstance().getClientid(app);

        Intent main = signIn(Robolectric.buildActivity(QuickLoginActivity.class, next).setup().get(), PHONE);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // pushIdOf returns null until the upload lands, so the test waits on it before comparing
        // ids.
        waitUntil(() -> pushIdOf(1001) != null);
        assertEquals(clientId, pushIdOf(1001));

        // a payload with a page: the notification opens it
        send(app, "{\"type\":\"url\",\"value\":\"https://h5.doctor-app.example/#/notice\",\"title\":\"新公告\",\"message\":\"请查看新公告\"}");
        // sendPayload starts the intent service again, and handle runs it and returns the
        // notification this payload produced.
        Notification n = handle(app);
        assertEquals("新公告", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请查看新公告", n.extras.getString(Notification.EXTRA_TEXT));
        // Robolectric keeps the Intent inside the notification's PendingIntent, and starting
        // NotifyActivity with it stands for the tap.
        NotifyActivity tap = Robolectric.buildActivity(NotifyActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        Intent web = nextStarted(tap);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A url payload opens WebActivity and passes the payload's value as EXTRA_URL.
        assertEquals("https://h5.doctor-app.example/#/notice", web.getStringExtra(WebActivity.EXTRA_URL));

        // a text payload without a title: the app's name on the notification, the text in a dialog
        send(app, "{\"type\":\"text\",\"value\":\"明日系统维护\",\"message\":\"系统通知\"}");
        n = handle(app);
        // The payload has no title, so the notification falls back to the app's name.
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        Robolectric.buildActivity(NotifyActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
        // For a text payload, NotifyActivity shows a dialog with a fixed title, and the dialog's
        // content is the payload's value, not its message field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("消息通知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("明日系统维护", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        screenshot(dialog.getWindow().getDecorView(), "push-text");
    }

    /**
     * Holds the notifications returned by earlier handle calls, so each call reports only what is
     * new.
     */
    private static final java.util.Set<Notification> SEEN = new java.util.HashSet<>();

    private static void send(Context app, String json) {
        PushManager.getInstance().sendPayload(app, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the GTIntentService the SDK started (as the SDK's worker would); returns the newest notification. */
    private static Notification handle(Context app) throws Exception {
        Intent intent = shadowOf((android.app.Application) app).getNextStartedService();
        // Skips the other services the app started until it reaches the GTIntentService Intent;
        // the assert below fails if the queue runs out first.
        while (intent != null && !GTIntentService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf((android.app.Application) app).getNextStartedService();
        }
        assertTrue(intent != null);
        GTIntentService service = Robolectric.buildService(GTIntentService.class, intent).create().get();
        // onHandleIntent is called directly, on the test thread.
        service.onHandleIntent(intent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification newest = null;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // add returns true only for a notification not seen before; the last new one in the
            // manager's list is kept, and null comes back when none is new.
            if (SEEN.add(n)) newest = n;
        }
        return newest;
    }

    private static String pushIdOf(int userId) throws Exception {
        for (JsonElement u : admin("GET", "/admin/tables/users", null).getAsJsonArray("data")) {
            // A row counts only once it has a push object; until then the method returns null.
            if (u.getAsJsonObject().get("id").getAsInt() == userId && u.getAsJsonObject().has("push")) {
                return u.getAsJsonObject().getAsJsonObject("push").get("push_id").getAsString();
            }
        }
        return null;
    }
}
