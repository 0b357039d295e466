package com.brivarex.doctor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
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

/** J1 to J4: the app starts, asks for consent, signs in by SMS code and reaches its main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest extends AppRun {

    /** Splash -> privacy dialog -> sign-in -> main screen; saves a PNG of each screen. */
    @Test
    public void startSignInReachMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        AppRun.screenshot(privacy.getWindow().getDecorView(), "1-privacy");
        AppRun.click(privacy.findViewById(R.id.btn_confirm));
        Intent next = AppRun.nextStarted(splash);
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());

        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class, next).setup().get();
        Intent main = AppRun.signIn(login, AppRun.PHONE);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserHelper.getInstance().isLogin());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CommonTabLayout tabs = mainActivity.findViewById(R.id.main_tab);
        AppRun.waitUntil(() -> tabs.getTabCount() > 0);
        AppRun.screenshot(mainActivity, "3-main");
        System.out.println("started " + mainActivity.getClass().getName() + ", screenshots in target/screenshots");
    }

    @Test
    public void emptyPhoneIsStoppedByTheScreen() {
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        AppRun.click(login.findViewById(R.id.btnLogin));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(login);
    }
}
