package com.brivarex.doctor.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.stub.server.StubServer;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app against the backend stand-in: one server per sandbox, set as the app's hosts before MainApp starts
 * (tests extend it: its class rule loads it before Robolectric creates the application).
 */
public abstract class AppRun {
    public static final StubServer SERVER;

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(StubServer.PROPERTY, SERVER.url());
    }

    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();

    @BeforeClass
    public static void pointAppAtServer() {
        System.setProperty(StubServer.PROPERTY, SERVER.url());
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Each test starts signed out (the app keeps its user in singletons that outlive one test's application). */
    @Before
    public void resetServer() {
        SERVER.reset();
        UserHelper.getInstance().logout();
        DoctorHelper.getInstance().logout();
    }

    /** The seeded doctor's phone number. */
    public static final String PHONE = "13800000001";

    /** Types the phone number, asks for the code, reads it where the SMS would arrive, and signs in. */
    public static Intent signIn(QuickLoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.editPhone)).setText(phone);
        click(login.findViewById(R.id.tvMsgCode));
        waitUntil(() -> admin("GET", "/admin/sms?mobile=" + phone, null).get("data").isJsonObject());
        ((EditText) login.findViewById(R.id.editMsgCode)).setText(smsCode(phone));
        click(login.findViewById(R.id.login_protocol_check_iv));
        screenshot(login, "2-sign-in");
        click(login.findViewById(R.id.btnLogin));
        return nextStarted(login);
    }

    public static Intent nextStarted(Activity activity) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in through the sign-in screen and opens the main screen with its tabs, as a user starts a day. */
    public static MainActivity startSignedIn() throws Exception {
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        Intent main = signIn(login, PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CommonTabLayout tabs = activity.findViewById(R.id.main_tab);
        waitUntil(() -> tabs.getTabCount() > 0);
        return activity;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper and the app's background work run until the condition holds (20 s at most, for a loaded machine). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 20 s");
            }
            Thread.sleep(20);
        }
    }

    /** An admin or other route of the stand-in; returns the reply's data. */
    public static JsonObject admin(String method, String path, String json) throws Exception {
        Request.Builder rq = new Request.Builder().url(SERVER.url() + path.substring(1));
        if (!"GET".equals(method)) {
            rq.method(method, RequestBody.create(MediaType.get("application/json"), json == null ? "{}" : json));
        }
        String body = HTTP.newCall(rq.build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    public static String smsCode(String mobile) throws Exception {
        return admin("GET", "/admin/sms?mobile=" + mobile, null).getAsJsonObject("data").get("code").getAsString();
    }

    /** Saves a PNG of the activity's window under target/screenshots. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Saves a PNG of a window (an activity's or a dialog's decor view) under target/screenshots. */
    public static File screenshot(View root, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
