/*
 * Drives the mine tab of the main screen and the certification screens under Robolectric, and
 * checks what they show against rows read back from the backend through admin requests.
 * startNewUser and openMineTab sign in and bring the MineFragment's view forward, while doctor,
 * lesson502, withText, started and startedAnywhere look up backend rows, views by their text and
 * the next launched activity. Each test taps views and then polls with waitUntil for the
 * asynchronous answers before it asserts. Steps within a test build on backend state that earlier
 * steps wrote, such as rest_state or an audit result.
 */
package com.brivarex.doctor.service.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationFailedActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationPassActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationUnderReviewActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PromptAuthenticationActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;
import com.brivarex.doctor.service.mvp.ui.mine.fragment.MineFragment;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementListActivity;
import com.brivarex.doctor.service.widget.video.SampleVideo;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab and the certification state screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest extends AppRun {

    /** Signs in a number the stand-in does not know yet: a new user with an unaudited doctor. */
    static MainActivity startNewUser(String phone) throws Exception {
        DoctorHelper.getInstance().logout(); // the doctor of an earlier test signed out
        QuickLoginActivity login = org.robolectric.Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // The intent that signIn returns from the login screen is what builds the main screen, so
        // the main screen starts with the new session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(login, phone)).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        // The tab bar can still be empty right after setup, and openMineTab needs a count above
        // zero to index the last tab.
        waitUntil(() -> tabs.getTabCount() > 0);
        return main;
    }

    /** Taps the last tab, the mine tab, and returns its view (the home tab has views of the same ids). */
    static View openMineTab(MainActivity main) throws Exception {
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        waitUntil(() -> tabs.getTabCount() > 0);
        // Child 0 of the tab layout holds the tab views. Index getTabCount() - 1 picks the last
        // one, so with four tabs the view at index 3 is tapped.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        // The fragment is looked up again on each poll because mine(main) stays null until the tab
        // has been selected and its fragment added.
        waitUntil(() -> mine(main) != null && mine(main).isShown());
        return mine(main);
    }

    /**
     * Scans the main screen's fragment manager and returns the view of the first MineFragment, or
     * null if none is attached. Searching only this view keeps lookups by id off the home tab.
     */
    private static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    /**
     * Re-reads the whole doctors table on every call, so it sees what the app wrote since the last
     * call. It returns the row whose mobile_no equals phone, or null when no row matches.
     */
    static JsonObject doctor(String phone) throws Exception {
        for (com.google.gson.JsonElement e : admin("GET", "/admin/tables/doctors", null).getAsJsonArray("data")) {
            if (phone.equals(e.getAsJsonObject().get("mobile_no").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Reports need_lesson of the first punishment entry in doctor 502's doctor_states row. The
     * missing row raises an AssertionError rather than returning false, so a test can't pass on
     * absent data.
     */
    private static boolean lesson502() throws Exception {
        for (com.google.gson.JsonElement e : admin("GET", "/admin/tables/doctor_states", null).getAsJsonArray("data")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("doctor_id").getAsInt() == 502) return st.getAsJsonArray("punishment").get(0).getAsJsonObject().get("need_lesson").getAsBoolean();
        }
        throw new AssertionError("no state of doctor 502");
    }

    /**
     * Depth-first search that visits children in index order, so the first exact text match in
     * layout order is returned, or null if there is none.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Checks launches from the activity first, then launches made through the application context,
     * which the activity's shadow does not record.
     */
    private static String startedAnywhere(Activity a) {
        String s = started(a);
        if (s != null) return s;
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Each call pops one launch from the activity's shadow, so consecutive taps must be checked
     * one at a time, in order.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheDoctorAndOpensItsEntries() throws Exception {
        MainActivity main = startSignedIn();
        View mine = openMineTab(main);
        TextView description = mine.findViewById(R.id.tv_doctor_description);
        // The title and department come from the loaded profile, so the test polls until they
        // appear and checks the name only afterwards.
        waitUntil(() -> "主治医师 全科".equals(description.getText().toString()));
        assertEquals("王立", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        TextView unread = mine.findViewById(R.id.tv_unread_announce);
        // The unread announcement badge also fills in asynchronously. The value expected here is
        // 3.
        waitUntil(() -> "3".equals(unread.getText().toString()));
        assertEquals(View.VISIBLE, unread.getVisibility());
        // A doctor in service shows only the stop button. The start button stays hidden until
        // service is stopped.
        assertTrue(mine.findViewById(R.id.stop_service_btn).isShown());
        assertFalse(mine.findViewById(R.id.start_service_btn).isShown());
        TextView orders = mine.findViewById(R.id.title_my_prescription_order);
        assertEquals("看病开药订单", orders.getText().toString());
        assertTrue(orders.isShown());
        // The order title must sit directly inside its row, not in a nested layout.
        assertEquals(mine.findViewById(R.id.rl_my_prescription_order), orders.getParent());
        assertNotNull(withText(mine.findViewById(R.id.rl_announce_history), "历史公告"));
        assertNotNull(withText(mine.findViewById(R.id.go_to_mine_page_wrapper), "个人主页"));
        screenshot(main, "mine");

        click(mine.findViewById(R.id.stop_service_btn));
        waitUntil(() -> mine.findViewById(R.id.start_service_btn).isShown());
        // Stopping service must also reach the backend, where rest_state becomes 1.
        assertEquals(1, doctor(PHONE).get("rest_state").getAsInt());

        click(mine.findViewById(R.id.rl_service_time_set));
        // Confirming the picker's preset values is enough to save a time range.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TextView time = mine.findViewById(R.id.service_time_tv);
        // Waits for a range shaped like 08:00-18:00 and then requires the backend's online_time to
        // hold the same string.
        waitUntil(() -> time.getText().toString().matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        assertEquals(time.getText().toString(), doctor(PHONE).get("online_time").getAsString());

        // Every entry tap is followed at once by its own check, because started consumes exactly
        // one launch.
        click(mine.findViewById(R.id.rl_setting));
        assertEquals(SettingActivity.class.getName(), started(main));
        click(mine.findViewById(R.id.rl_invite_download));
        assertEquals(InviteDownloadActivity.class.getName(), started(main));
        click(mine.findViewById(R.id.rl_service_type_set));
        assertEquals(ServerTypeActivity.class.getName(), started(main));
        click(mine.findViewById(R.id.rl_announce_history));
        // The announcement history is launched through the application context, so startedAnywhere
        // is needed here.
        assertEquals(AnnouncementListActivity.class.getName(), startedAnywhere(main));
        click(mine.findViewById(R.id.rl_common_word));
        assertEquals(QuickReplyActivity.class.getName(), started(main));
        click(mine.findViewById(R.id.rl_feedback));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void certificationStateRoutesByAudit() throws Exception {
        // This number signs in as a new doctor who has no audit yet, and the later audits are
        // written against this doctor's id.
        String phone = "13900000011";
        MainActivity main = startNewUser(phone);
        View mine = openMineTab(main);
        // An unaudited doctor sees "未认证" and gets neither service button nor the link to the
        // personal page.
        assertEquals("未认证", ((TextView) mine.findViewById(R.id.verify_state_tv)).getText().toString());
        assertTrue(mine.findViewById(R.id.verify_state_tv).isShown());
        assertFalse(mine.findViewById(R.id.start_service_btn).isShown());
        assertFalse(mine.findViewById(R.id.stop_service_btn).isShown());
        assertFalse(mine.findViewById(R.id.go_to_mine_page_wrapper).isShown());

        click(mine.findViewById(R.id.verify_state_wrapper));
        Intent check = shadowOf(main).getNextStartedActivity();
        // The check screen is built from the intent the tap started, so it receives whatever
        // extras the mine tab put in it.
        CheckStateActivity state = Robolectric.buildActivity(CheckStateActivity.class, check).setup().get();
        // Before any audit, the check screen asks for an invitation code in a dialog. Confirming a
        // code opens WebActivity, and the url extra becomes the failure message.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.edit_str)).setText("HOSP01");
        click(invite.findViewById(R.id.btn_confirm));
        Intent web = shadowOf(state).getNextStartedActivity();
        assertTrue(web.getStringExtra("url"), web.getComponent().getClassName().equals(WebActivity.class.getName()));

        int id = doctor(phone).get("id").getAsInt();
        // Marks the doctor as refused (audit_state 2) with a remark, so the rebuilt check screen
        // takes the refused path.
        admin("POST", "/admin/doctors/" + id + "/audit", "{\"audit_state\":2,\"audit_remark\":\"证件不清晰\"}");
        state = Robolectric.buildActivity(CheckStateActivity.class, check).setup().get();
        // A dialog other than the invitation dialog must appear, which shows the refused state
        // produced a new prompt.
        waitUntil(() -> ShadowDialog.getLatestDialog() != invite && ShadowDialog.getLatestDialog().isShowing());
        AuthenticationFailedActivity failed = Robolectric.buildActivity(AuthenticationFailedActivity.class).setup().get();
        // The refusal remark is shown with the "备注:" prefix added in front of it.
        assertEquals("备注:证件不清晰", ((TextView) failed.findViewById(R.id.tv_remark)).getText().toString());
        click(failed.findViewById(R.id.btn_re_auth));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With audit_state 1, the check screen starts AuthenticationPassActivity instead of
        // showing a dialog.
        admin("POST", "/admin/doctors/" + id + "/audit", "{\"audit_state\":1}");
        CheckStateActivity passed = Robolectric.buildActivity(CheckStateActivity.class, check).setup().get();
        assertEquals(AuthenticationPassActivity.class.getName(), nextStarted(passed).getComponent().getClassName());
        AuthenticationPassActivity pass = Robolectric.buildActivity(AuthenticationPassActivity.class).setup().get();
        click(pass.findViewById(R.id.btn_goto_profile));
        // The pass, under-review and prompt screens are each built on their own. The first two
        // finish on their button, and the prompt opens the check screen again.
        assertTrue(pass.isFinishing());

        AuthenticationUnderReviewActivity review = Robolectric.buildActivity(AuthenticationUnderReviewActivity.class).setup().get();
        click(review.findViewById(R.id.btn_goto_home));
        assertTrue(review.isFinishing());
        PromptAuthenticationActivity prompt = Robolectric.buildActivity(PromptAuthenticationActivity.class).setup().get();
        click(prompt.findViewById(R.id.btn_goto_auth));
        assertEquals(CheckStateActivity.class.getName(), started(prompt));
    }

    @Test
    public void punishedDoctorWatchesTheTutorialBeforeStarting() throws Exception {
        // This sign-in skips logout, unlike startNewUser, and uses the second seeded doctor, whose
        // punishment expects a lesson.
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(login, "13800000002")).setup().get();
        View mine = openMineTab(main);
        waitUntil(() -> mine.findViewById(R.id.stop_service_btn).isShown());
        // Service is stopped and then started again, because only the start tap triggers the
        // tutorial notice.
        click(mine.findViewById(R.id.stop_service_btn));
        waitUntil(() -> mine.findViewById(R.id.start_service_btn).isShown());
        click(mine.findViewById(R.id.start_service_btn));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("扣分生效后首次接诊，请先观看培训视频", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        click(notice.findViewById(R.id.btn_confirm));
        Dialog video = ShadowDialog.getLatestDialog();
        SampleVideo player = video.findViewById(R.id.video_player);
        // Before the video ends, the punishment still requires the lesson.
        assertTrue(lesson502());
        // Calling onAutoCompletion plays the part of a video played to its end. The dialog closing
        // and need_lesson turning false both depend on it.
        player.onAutoCompletion();
        waitUntil(() -> !video.isShowing());
        waitUntil(() -> !lesson502());
        // Finishing the video leaves rest_state at 1, the value the stop tap set.
        assertEquals(1, doctor("13800000002").get("rest_state").getAsInt());
    }
}
