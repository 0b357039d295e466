/*
 * Covers the settings screen reached from the mine tab: the maximum consultation picker, sign-out,
 * and the remaining rows. Sign-out is checked across every place the session lives: memory
 * helpers, preferences, the prescription draft table, the WebSocket and the backend token. The
 * helpers mineTab, find, text and connected are package-visible, and WorkbenchTest uses them too.
 */
package com.brivarex.doctor.service.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.websocket.ServerConnection;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.PreferenceKey;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.jess.arms.utils.DataHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import cn.qqtheme.framework.widget.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings from the mine tab (max concurrent consultations, sign-out back to the sign-in screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingTest extends AppRun {

    /** Taps the last tab ("我的") of the main screen. */
    static void mineTab(MainActivity main) throws Exception {
        // The loop waits until the settings row is on screen. That means the mine tab's views
        // exist before callers look them up by id on the activity.
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        waitUntil(() -> main.findViewById(R.id.rl_setting) != null && main.findViewById(R.id.rl_setting).isShown());
    }

    /**
     * Depth-first search that returns root itself if it matches, otherwise the first view of the
     * type in child order, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * contentEquals compares against getText's CharSequence directly, so styled text matches
     * without being turned into a String first.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Whether the app's WebSocket is open (its connection's own flag, set on open and cleared on close). */
    static boolean connected(ServerConnection ws) throws Exception {
        // Reads the private isConnect field by reflection. If that field is renamed, this throws
        // NoSuchFieldException.
        Field f = ServerConnection.class.getDeclaredField("isConnect");
        f.setAccessible(true);
        return f.getBoolean(ws);
    }

    @Test
    public void settingsChangeMaxConsultsAndSignOut() throws Exception {
        MainActivity main = startSignedIn();
        ServerConnection ws = MainApp.getInstance().getServerConnection();
        // The socket must be open before sign-out, so that seeing it closed later shows sign-out
        // closed it.
        waitUntil(() -> connected(ws));
        mineTab(main);
        click(main.findViewById(R.id.rl_setting));
        // The settings screen is built from the intent the tap launched.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(main)).setup().get();
        TextView max = settings.findViewById(R.id.tv_max_orderNumber);
        assertEquals("5", max.getText().toString());

        click(settings.findViewById(R.id.rl_max_order));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Selecting wheel index 2 gives a maximum of 10, up from the initial 5.
        find(picker.getWindow().getDecorView(), WheelView.class).setSelectedIndex(2);
        click(text(picker.getWindow().getDecorView(), "确定"));
        waitUntil(() -> "10".contentEquals(max.getText()));
        // The first doctors row is the signed-in doctor, and its consult_count must match the
        // in-memory DoctorHelper copy.
        assertEquals(10, admin("GET", "/admin/tables/doctors", null).getAsJsonArray("data").get(0).getAsJsonObject().get("consult_count").getAsInt());
        assertEquals(10, (int) DoctorHelper.getInstance().getDoctorInfo().getConsult_count());

        // Stores a prescription draft so that the empty table asserted after sign-out proves
        // sign-out cleared it.
        PrescriptionModel draft = new PrescriptionModel();
        draft.setConsultId(9004);
        draft.setPrescriptionInfo("{}");
        draft.insert();
        // The token is captured before sign-out clears it, so the backend can be asked later
        // whether it still accepts it.
        String token = UserHelper.getInstance().getTokenId();
        click(settings.findViewById(R.id.setting_loginout));
        // btn_right confirms the sign-out dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Intent signIn = nextStarted(settings);
        assertEquals(QuickLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Sign-out finishes both the settings screen and the main screen and opens the sign-in
        // screen.
        assertTrue(main.isFinishing());
        assertFalse(UserHelper.getInstance().isLogin());
        assertEquals("", UserHelper.getInstance().getTokenId());
        assertEquals(null, DoctorHelper.getInstance().getDoctorInfo());
        // The user preference ends up as an empty string, while the doctor preference is gone and
        // reads back as null.
        assertEquals("", DataHelper.getStringSF(settings, PreferenceKey.KEY_USER));
        assertEquals(null, DataHelper.getStringSF(settings, PreferenceKey.KEY_DOCTOR));
        assertEquals(0, SQLite.select().from(PrescriptionModel.class).queryList().size());
        waitUntil(() -> !connected(ws));
        // The old token is now refused with rc 401, so sign-out also ended the session on the
        // backend.
        assertEquals(401, admin("GET", "/app/facade-doctor/api/current_user?token=" + token, null).get("rc").getAsInt());
        screenshot(settings, "setting");
    }

    /** The other settings rows: the cache cleared, notification settings, the version check, a legal page, account deletion by phone. */
    @Test
    public void settingsRows() throws Exception {
        startSignedIn();
        // 2048 bytes written to the cache directory show as "2.00KB", since 2048 / 1024 = 2.
        try (FileOutputStream out = new FileOutputStream(new File(DataHelper.getCacheFile(RuntimeEnvironment.getApplication()), "pic.cache"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", cache.getText().toString());
        click(settings.findViewById(R.id.rl_clear_cache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        // After clearing, the size reads "0KB", with no decimals.
        assertEquals("0KB", cache.getText().toString());

        click(settings.findViewById(R.id.rl_push_setting));
        // The notification row opens the system's per-app notification settings rather than a
        // screen of the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(settings).getAction());

        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(settings.findViewById(R.id.rl_version));
        // The version row answers with the up-to-date toast.
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(settings.findViewById(R.id.rl_user_protocol));
        Intent web = nextStarted(settings);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The user agreement is shown in WebActivity, whose EXTRA_URL contains "userProtocol".
        assertTrue(web.getStringExtra(WebActivity.EXTRA_URL).contains("userProtocol"));

        click(settings.findViewById(R.id.rl_delete_account));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Intent dial = nextStarted(settings);
        // Deleting the account only opens the dialer with a phone number once confirmed. No
        // request is checked here.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
