/*
 * Drives the app's start path under Robolectric one activity at a time. A test builds an activity,
 * acts on its views, reads the Intent that activity asked to start through AppRun.nextStarted, and
 * builds the next screen from that Intent, because Robolectric records started activities without
 * launching them. Server state is read and changed through AppRun.admin, so the checks compare
 * what a screen shows with what the server holds. UserHelper's sign-in flag is checked after the
 * sign-in steps succeed and after they are refused.
 */
package com.brivarex.doctor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.brivarex.doctor.service.mvp.ui.mine.fragment.MineFragment;
import com.brivarex.doctor.service.mvp.ui.router.BridgeActivity;
import com.jess.arms.utils.DataHelper;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app starts, asks for consent, signs in by SMS code, reaches its main screen; deep links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest extends AppRun {

    /** Splash -> privacy dialog -> sign-in -> main screen; saves a PNG of each screen. */
    @Test
    public void startSignInReachMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher Intent of the app's own package, so the splash starts as it would from the
        // home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume before it returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The privacy dialog can appear after setup returns, so the test waits for a showing
        // dialog instead of reading it at once.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        AppRun.screenshot(privacy.getWindow().getDecorView(), "1-privacy");
        // Confirming consent is what lets the splash move on, and the Intent it then starts must
        // name QuickLoginActivity.
        AppRun.click(privacy.findViewById(R.id.btn_confirm));
        Intent next = AppRun.nextStarted(splash);
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());

        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class, next).setup().get();
        // a fresh install: no phone typed, no saved account
        assertEquals(View.GONE, login.findViewById(R.id.ivClear).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ivArrowDown).getVisibility());
        // signIn returns the Intent of the screen opened after sign-in, which must be
        // MainActivity.
        Intent main = AppRun.signIn(login, AppRun.PHONE);
        // The phone number is now in the field, so the clear icon shows, the opposite of the check
        // before signIn.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ivClear).getVisibility());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserHelper.getInstance().isLogin());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CommonTabLayout tabs = mainActivity.findViewById(R.id.main_tab);
        // The tab bar fills after setup, so the screenshot waits until at least one tab exists.
        AppRun.waitUntil(() -> tabs.getTabCount() > 0);
        AppRun.screenshot(mainActivity, "3-main");
        System.out.println("started " + mainActivity.getClass().getName() + ", screenshots in target/screenshots");
    }

    /** The consent rule: the dialog comes back only when the server's protocol date is newer than the agreed one. */
    @Test
    public void privacyAskedAgainOnlyForNewerDate() throws Exception {
        // The protocol date the server now reports; the test stores it below as the date already
        // agreed to.
        long date = AppRun.admin("GET", "/app/facade-doctor/api/permit/doctors/privacy_protocol?plat=jambo", null)
                .getAsJsonObject("data").get("modify_date").getAsLong();
        Context app = RuntimeEnvironment.getApplication();
        DataHelper.setStringSF(app, "protocols_modified_date", String.valueOf(date));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(QuickLoginActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        // With equal dates the splash goes straight on to sign-in and no dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        // One less than the server's date makes the server's copy newer, so the next splash must
        // ask again; the wait fails if no dialog shows.
        DataHelper.setStringSF(app, "protocols_modified_date", String.valueOf(date - 1));
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Sign-in refusals: an empty phone number by the screen itself, a wrong code by the server's message. */
    @Test
    public void signInRefusesEmptyPhoneAndWrongCode() throws Exception {
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // Pressing sign-in with the phone field empty is refused by the screen itself with a
        // toast.
        AppRun.click(login.findViewById(R.id.btnLogin));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.editPhone)).setText(AppRun.PHONE);
        AppRun.click(login.findViewById(R.id.tvMsgCode));
        // The test waits until the server holds an SMS record for this phone before it reads the
        // code.
        AppRun.waitUntil(() -> AppRun.admin("GET", "/admin/sms?mobile=" + AppRun.PHONE, null).get("data").isJsonObject());
        // Picks a code that is sure to differ from the real one: 111111 if the sent code is
        // 000000, otherwise 000000.
        String wrong = AppRun.smsCode(AppRun.PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.editMsgCode)).setText(wrong);
        // Ticks the agreement box so that the refusal comes from the server's answer.
        AppRun.click(login.findViewById(R.id.login_protocol_check_iv));
        AppRun.click(login.findViewById(R.id.btnLogin));
        // The server's error arrives asynchronously, so the test waits for the toast text instead
        // of reading it once.
        AppRun.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserHelper.getInstance().isLogin());
    }

    /** A tab tap shows its fragment; the status switch goes to the server and back. */
    @Test
    public void mainScreenSwitchesTabsAndStatus() throws Exception {
        MainActivity main = AppRun.startSignedIn();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        // Child 0 of CommonTabLayout holds the tab views; the last one, at index getTabCount() -
        // 1, is the tab whose fragment must be MineFragment.
        AppRun.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        assertTrue(shown instanceof MineFragment);

        TextView status = main.findViewById(R.id.main_doctor_status);
        String before = status.getText().toString();
        AppRun.click(main.findViewById(R.id.main_online_btn));
        AppRun.waitUntil(() -> !before.equals(status.getText().toString()));
        // The first doctor row on the server must hold the same rest_state as the doctor info in
        // the app, so the switch reached the server and the reply updated the local copy.
        int rest = AppRun.admin("GET", "/admin/tables/doctors", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("rest_state").getAsInt();
        assertEquals(DoctorHelper.getInstance().getDoctorInfo().getRest_state().intValue(), rest);
    }

    /** A deep link opens its screen while the app runs signed in, else restarts through the splash. */
    @Test
    public void deepLinkOpensScreenOrRestartsThroughSplash() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jbtdoctor://clinic.example/myorders"));
        // Not signed in, the bridge does not open the target; it restarts through SplashActivity
        // and keeps the link in EXTRA_CONTENT.
        BridgeActivity cold = Robolectric.buildActivity(BridgeActivity.class, link).setup().get();
        Intent splash = AppRun.nextStarted(cold);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getStringExtra(SplashActivity.EXTRA_CONTENT).contains("myorders"));

        AppRun.startSignedIn();
        // After signing in, the same link goes straight to MyOrderActivity.
        BridgeActivity warm = Robolectric.buildActivity(BridgeActivity.class, link).setup().get();
        assertEquals(MyOrderActivity.class.getName(), AppRun.nextStarted(warm).getComponent().getClassName());
    }
}
