/*
 * Tests the home tab of the main screen and its child order pool, which holds orders the server
 * pushes over the WebSocket. Each test signs in, waits for the pool's two seeded orders and an
 * open connection, then changes server data through admin endpoints and reads the result back from
 * the pool adapter, the server tables or the started intents. The static helpers (home, pool,
 * orders, takeButton, connected, leave) and NEW_ORDER are shared with other test classes. The
 * Pools shadow makes sound pools load at once and counts how often the beep resource played. After
 * every test, leave kicks the doctor's sockets and clears the signed-in state.
 */
package com.brivarex.doctor.service.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.ui.home.YBHomeFragment;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderItemAdapter;
import com.brivarex.doctor.service.mvp.ui.orderpool.YBOrderPoolFragment;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.rp.ConsultRpTest;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.jess.arms.utils.DataHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The home tab, its order pool fed by the WebSocket, taking orders, and the new-order beep. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = YBHomeTest.Pools.class)
public class YBHomeTest extends AppRun {
    /**
     * The body for a new order posted to /admin/orders. It holds exactly one "}", so replacing "}"
     * appends extra fields just before the closing brace.
     */
    static final String NEW_ORDER = "{\"patient_name\":\"陈晨\",\"consultation_title\":\"咳嗽三天\",\"consult_type\":1,"
            + "\"special_flag\":1,\"patient_age\":30,\"patient_sex\":1}";

    /** Doctor card, notice bar, counts in the pager's tabs, filter and sort, the patient-management page. */
    @Test
    public void homeTabShowsDoctorNoticeCountsAndFilters() throws Exception {
        MainActivity main = startSignedIn();
        View home = home(main).getView();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The tab counts come from a request, so the first is waited for and the other two are
        // then read at once.
        waitUntil(() -> "待接诊(2)".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("接诊中(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("已结束(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("王立", text(home, R.id.tv_name));
        assertEquals(View.GONE, home.findViewById(R.id.audit_bar).getVisibility());
        waitUntil(() -> home.findViewById(R.id.notice_bar).getVisibility() == View.VISIBLE);
        assertEquals("处方规范提醒", text(home, R.id.notice_title_tv));

        YBOrderPoolFragment pool = pool(main);
        // Both conditions are needed: the order posted next reaches the pool only by a push over
        // the open socket.
        waitUntil(() -> orders(pool).size() == 2 && connected());
        admin("POST", "/admin/orders", NEW_ORDER);
        // The pushed order raises the first tab's count from 2 to 3.
        waitUntil(() -> "待接诊(3)".contentEquals(tabs.getTabAt(0).getText()));
        screenshot(main, "home-tab");

        // the sort button turns the pool to oldest first
        click(home.findViewById(R.id.order_sort_btn));
        // One tap switches to the ascending label, and the first row becomes the seeded order
        // checked below.
        assertEquals("正序", text(home, R.id.order_sort_btn));
        waitUntil(() -> orders(pool).size() == 3 && "张三".equals(orders(pool).get(0).getPatient_name()));

        // the filter popup: only specialist consultations
        click(home.findViewById(R.id.order_type_btn));
        // The filter popup is not in the activity's view tree, so it is taken as the latest popup
        // window shown on the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_order_status);
        // The popup's content is never laid out on its own, so each poll measures it within 720 by
        // 1280 and lays it out; only then does the type list create view holders. Position 2 must
        // exist before it can be clicked.
        waitUntil(() -> {
            View c = popup.getContentView();
            c.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
            return types.findViewHolderForAdapterPosition(2) != null;
        });
        // Position 2 of the type list is the specialist filter, as the button's new label
        // confirms; choosing it also closes the popup.
        click(types.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("专科问诊", text(home, R.id.order_type_btn));
        assertFalse(popup.isShowing());
        // Of the 3 orders, the 2 with special_flag 1 stay.
        waitUntil(() -> orders(pool).size() == 2 && orders(pool).stream().allMatch(o -> o.getSpecial_flag() == 1));

        // the specialist-consult entry filters and shows the in-service page
        click(home.findViewById(R.id.btn_yb_home_2));
        // The specialist entry moves the pager to its second page, index 1, and sets the same
        // filter.
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("专科问诊", text(home, R.id.order_type_btn));

        click(home.findViewById(R.id.btn_yb_home_4));
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The patient-management page is opened as a web page, with the token passed in the URL's
        // fragment query.
        assertTrue(web.getStringExtra(WebActivity.EXTRA_URL).contains("#/patientManage?token="));
    }

    /** A patient's new order with two pictures and a requested drug reaches the pool by the WebSocket; the doctor takes it and its chat shows them. */
    @Test
    public void newOrderArrivesAndIsTaken() throws Exception {
        MainActivity main = startSignedIn();
        YBOrderPoolFragment pool = pool(main);
        waitUntil(() -> orders(pool).size() == 2 && connected());
        // The two URLs are joined by "," inside quotes so that, wrapped in ["..."] below, they
        // form a JSON array of two strings: ["<server>files/a.jpg","<server>files/b.jpg"].
        String pictures = SERVER.url() + "files/a.jpg\",\"" + SERVER.url() + "files/b.jpg";
        // The images array and the requested-drug fields are inserted before NEW_ORDER's only
        // closing brace; the new order's id is read from the response's data.id.
        int id = admin("POST", "/admin/orders", NEW_ORDER.replace("}", ",\"images\":[\"" + pictures + "\"]" + ConsultRpTest.REQUESTED_DRUG + "}"))
                .getAsJsonObject("data").get("id").getAsInt();
        // The newest order goes to the top of the pool, at index 0.
        waitUntil(() -> orders(pool).size() == 3 && orders(pool).get(0).getId() == id);
        // the requested drug puts the arrow on the new row; the next row's text fits, so it has none
        RecyclerView rows = pool.getView().findViewById(R.id.rv_order_list);
        // Called only to scroll to row 1 and bind it, so its view holder exists for the arrow
        // check; the returned button is not used.
        takeButton(pool, 1);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_order_info_arrow).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_order_info_arrow).getVisibility());

        // Taking the order opens its chat, and the intent carries the order id as consultId.
        click(takeButton(pool, 0));
        Intent chat = nextStarted(main);
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity", chat.getComponent().getClassName());
        assertEquals(id, chat.getIntExtra("consultId", 0));
        // The server's consultation row records the take as state 30.
        assertEquals(30, consultation(id).getAsJsonObject().get("state").getAsInt());

        Activity opened = Robolectric.buildActivity(ConsultDtlRpActivity.class, chat).setup().get();
        RecyclerView pics = opened.findViewById(R.id.rv_pic);
        waitUntil(() -> pics.getAdapter() != null && pics.getAdapter().getItemCount() == 2);
        View decor = opened.getWindow().getDecorView();
        // Measuring and laying out the decor view at exactly 720 by 1280 gives real sizes, so
        // isShown and the picture view holders can be checked.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertTrue(pics.isShown());
        for (int i = 0; i < 2; i++) assertTrue(pics.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_consult_pic).isShown());
        assertEquals("（2张）", text(decor, R.id.tv_pic_count));
    }

    /** Order rules: taken by another doctor first (rc 3001), cancelled in the pool, a push for an order the pool does not hold. */
    @Test
    public void takenElsewhereCancelledAndUnknownOrders() throws Exception {
        MainActivity main = startSignedIn();
        YBOrderPoolFragment pool = pool(main);
        waitUntil(() -> orders(pool).size() == 2 && connected());
        // The seeded pool lists 9002 first and 9001 second.
        assertEquals(9002, (int) orders(pool).get(0).getId());

        // another doctor takes 9002; the doctor taps it before the push is handled
        View take = takeButton(pool, 0);
        admin("POST", "/admin/orders/9002/take", "{\"doctor_id\":502}");
        take.performClick();
        // The refused take produces this toast and removes 9002, leaving only 9001, and no chat is
        // opened.
        waitUntil(() -> "该订单已被其他医生接诊".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders(pool).size());
        assertEquals(9001, (int) orders(pool).get(0).getId());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // the doctor's own in-service order is cancelled: a push for an order the pool does not hold
        admin("POST", "/admin/orders/9003/cancel", null);
        // the patient cancels 9001 in the pool
        admin("POST", "/admin/orders/9001/cancel", null);
        // Two cancels are posted: 9003 is not in the pool, so its push must leave the pool
        // unchanged; 9001 is. The pool ends empty, and its empty view shows.
        waitUntil(() -> orders(pool).isEmpty());
        assertEquals(View.VISIBLE, pool.getView().findViewById(R.id.list_empty_wrapper).getVisibility());
    }

    /** A quick consult is locked, not accepted, and its chat opens; the patient cancels; the next pool reports it as not seen. */
    @Test
    public void lockedOrderCancelledIsReportedAsNotSeen() throws Exception {
        // The controller is kept so this main screen can be destroyed before a second one is
        // started.
        ActivityController<MainActivity> first = mainScreen();
        MainActivity main = first.get();
        YBOrderPoolFragment pool = pool(main);
        waitUntil(() -> orders(pool).size() == 2 && connected());
        // 9001 is the second row, index 1.
        assertEquals(9001, (int) orders(pool).get(1).getId());
        click(takeButton(pool, 1));
        Intent chat = nextStarted(main);
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity", chat.getComponent().getClassName());
        assertEquals(9001, chat.getIntExtra("consultId", 0));
        // A quick consult is locked, not taken: the server stores the locking doctor, 501, and
        // state 2.
        assertEquals(501, consultation(9001).getAsJsonObject().get("lock_doctor_id").getAsInt());
        assertEquals(2, consultation(9001).getAsJsonObject().get("state").getAsInt());
        // the locked chat offers to accept, in words
        ActivityController<ConsultDtlRpActivity> locked = Robolectric.buildActivity(ConsultDtlRpActivity.class, chat).setup();
        TextView accept = locked.get().findViewById(R.id.accept_order_btn);
        waitUntil(() -> accept.isShown());
        assertEquals("接诊", accept.getText().toString());
        // The chat is torn down before the patient cancels, and the first main screen after it, so
        // the fresh main screen started next is the one that reports the missed orders.
        locked.pause().stop().destroy();

        admin("POST", "/admin/orders/9001/cancel", null);
        first.pause().stop().destroy();
        MainActivity again = startSignedIn();
        // one dialog per order not seen: the seeded 9005 timed out, 9001 cancelled
        waitUntil(() -> notSeen("张三已取消专科咨询，可前往“我的-我的问诊订单”查看详情。") != null);
        assertTrue(notSeen("周婷的专科咨询已超时，可前往“我的-我的问诊订单”查看详情。") != null);
        // The right button of the cancelled-order dialog opens the order list, with state 4 in the
        // intent.
        click(notSeen("张三已取消专科咨询，可前往“我的-我的问诊订单”查看详情。").findViewById(R.id.btn_right));
        Intent myOrders = nextStarted(again);
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity", myOrders.getComponent().getClassName());
        assertEquals(4, myOrders.getIntExtra("state", 0));
        // seen, the order stays in 我的问诊订单's list of its state
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class, myOrders).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_my_order);
        // The row's name view may not be bound in the first frames, so the wait also requires the
        // name view.
        waitUntil(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals("张三", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The connection rule and the banner: the WebSocket connects only for an audited doctor on duty (audit_state 1, rest_state 0). */
    @Test
    public void connectsOnlyWhenAuditedAndOnDuty() throws Exception {
        // The doctor is set to not audited before any main screen starts, so the first load
        // already sees audit_state 0.
        admin("POST", "/admin/doctors/501/audit", "{\"audit_state\":0}");
        ActivityController<MainActivity> first = mainScreen();
        MainActivity main = first.get();
        View home = home(main).getView();
        YBOrderPoolFragment pool = pool(main);
        waitUntil(() -> "审核中".equals(text(home, R.id.verify_btn)));
        assertEquals("未入驻医生", text(home, R.id.tv_name));
        assertEquals(View.VISIBLE, pool.getView().findViewById(R.id.authentication_wrapper).getVisibility());
        click(home.findViewById(R.id.btn_yb_home_4));
        // While not audited, the patient-management entry shows a dialog instead of starting a
        // page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(connected());
        first.pause().stop().destroy();

        admin("POST", "/admin/doctors/501/audit", "{\"audit_state\":1}");
        // Audited but resting: the pool shows its rest view, stays empty and does not connect.
        admin("POST", "/admin/doctors/501", "{\"rest_state\":1}");
        MainActivity resting = startSignedIn();
        YBOrderPoolFragment pool2 = pool(resting);
        View rest = pool2.getView().findViewById(R.id.rest_state_wrapper);
        waitUntil(() -> rest.getVisibility() == View.VISIBLE);
        assertFalse(connected());
        assertTrue(orders(pool2).isEmpty());

        // Starting service both connects the socket and loads the two seeded orders; the main
        // header's status text and button change with it.
        click(pool2.getView().findViewById(R.id.start_service_btn));
        waitUntil(() -> connected() && orders(pool2).size() == 2);
        assertEquals(View.GONE, rest.getVisibility());
        // the main header follows: on duty, its button now sends the doctor to rest
        assertEquals("接诊中", ((TextView) resting.findViewById(R.id.main_doctor_status)).getText().toString());
        assertEquals("休息", ((TextView) resting.findViewById(R.id.main_online_btn)).getText().toString());
    }

    /** A new order beeps (SoundUtil on the beep resource) unless the doctor turned alerts off. */
    @Test
    public void newOrderBeepsUnlessAlertsAreOff() throws Exception {
        // ALL is a static list, so it is emptied first; played() then counts only pools created in
        // this test.
        Pools.ALL.clear();
        MainActivity main = startSignedIn();
        YBOrderPoolFragment pool = pool(main);
        waitUntil(() -> orders(pool).size() == 2 && connected());
        admin("POST", "/admin/orders", NEW_ORDER);
        waitUntil(() -> orders(pool).size() == 3);
        // The baseline is read only after at least one beep, a 200 ms pause and one more wait. A
        // later playback from the same push, counted after the baseline, would make the final
        // equality fail.
        waitUntil(() -> Pools.played() > 0);
        Thread.sleep(200);
        waitUntil(() -> true);
        int played = Pools.played();

        // the setting's alert switch off (notify_state 1): the order still arrives, silently
        DataHelper.setIntergerSF(RuntimeEnvironment.getApplication(), "notify_state", 1);
        admin("POST", "/admin/orders", NEW_ORDER);
        waitUntil(() -> orders(pool).size() == 4);
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(played, Pools.played());
    }

    /** The main screen after signing in, as startSignedIn, kept with its controller to be left later. */
    static ActivityController<MainActivity> mainScreen() throws Exception {
        // Signing in on the quick-login screen yields the intent that starts the main screen.
        Intent intent = signIn(Robolectric.buildActivity(QuickLoginActivity.class).setup().get(), PHONE);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        CommonTabLayout tabs = screen.get().findViewById(R.id.main_tab);
        // The main screen counts as ready once its bottom tabs exist.
        waitUntil(() -> tabs.getTabCount() > 0);
        return screen;
    }

    /**
     * Returns the first dialog that is still showing and whose tv_message equals message exactly,
     * or null. Dialogs already dismissed are skipped, even though they stay in the shown list.
     */
    private static Dialog notSeen(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View tv = d.findViewById(R.id.tv_message);
            // The instanceof check also rejects a dialog with no tv_message view, where
            // findViewById returns null.
            if (d.isShowing() && tv instanceof TextView && message.contentEquals(((TextView) tv).getText())) return d;
        }
        return null;
    }

    static YBHomeFragment home(MainActivity main) throws Exception {
        // The home tab is looked up by its factory tag and waited for, because fragment
        // transactions and view creation do not finish at once.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("YBMainFragmentFactory0") != null);
        YBHomeFragment home = (YBHomeFragment) main.getSupportFragmentManager().findFragmentByTag("YBMainFragmentFactory0");
        waitUntil(() -> home.getView() != null);
        return home;
    }

    static YBOrderPoolFragment pool(MainActivity main) throws Exception {
        YBHomeFragment home = home(main);
        // The pool is a child fragment of home, so both the child and its view are waited for.
        waitUntil(() -> poolOf(home) != null && poolOf(home).getView() != null);
        return poolOf(home);
    }

    /**
     * Returns the first YBOrderPoolFragment among home's child fragments, or null while none is
     * attached.
     */
    private static YBOrderPoolFragment poolOf(YBHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof YBOrderPoolFragment) return (YBOrderPoolFragment) f;
        }
        return null;
    }

    static List<Order> orders(YBOrderPoolFragment pool) {
        RecyclerView rv = pool.getView().findViewById(R.id.rv_order_list);
        // The adapter's data is copied, so later pushes that change the adapter do not change a
        // list the caller already holds.
        return new ArrayList<>(((OrderItemAdapter) rv.getAdapter()).getData());
    }

    static View takeButton(YBOrderPoolFragment pool, int position) throws Exception {
        RecyclerView rv = pool.getView().findViewById(R.id.rv_order_list);
        // Each poll scrolls to the position and advances the main looper by 20 ms, until the
        // RecyclerView has bound a view holder there; the take button is then looked up inside
        // that row.
        waitUntil(() -> {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.take_btn);
    }

    /** This app's WebSocket is open (and the stand-in holds a socket of the doctor). */
    static boolean connected() throws Exception {
        // True only when the app's connection reports open and the server's socket list also
        // contains user 1001. The app's flag alone could be set while the server has not yet
        // registered the socket.
        return MainApp.getInstance().getServerConnection().isConnect()
                && admin("GET", "/admin/ws", null).getAsJsonArray("data").toString().contains("1001");
    }

    /**
     * After a test: the doctor's sockets are told "signed in elsewhere" (7), so no earlier test's app reconnects later,
     * and the signed-in doctor kept in the process's singletons is forgotten. A socket still opening is kicked once open.
     */
    public static void leave() throws Exception {
        // A one-element array, so the lambda can update the time at which the next kick is
        // allowed.
        long[] next = {0};
        waitUntil(() -> {
            if (System.currentTimeMillis() > next[0]) {
                // The kick is repeated at most once a second until the app's connection reports
                // closed; this also catches a socket that opens after an earlier kick.
                admin("POST", "/admin/users/1001/kick", null);
                next[0] = System.currentTimeMillis() + 1000;
            }
            return !MainApp.getInstance().getServerConnection().isConnect();
        });
        // The doctor is cleared only after the socket is closed.
        UserHelper.getInstance().logout();
        DoctorHelper.getInstance().logout();
    }

    @After
    public void signOut() throws Exception {
        leave();
    }

    static JsonElement consultation(int id) throws Exception {
        // A linear scan of the server's consultations table by id; returns null when no row
        // matches.
        for (JsonElement c : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c;
        }
        return null;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sound pools finish loading at once (as on a device), and count how often the beep resource played. */
    @Implements(SoundPool.class)
    public static class Pools extends ShadowSoundPool {
        /**
         * Every shadowed pool that registered a load listener; static, so shared by all tests that
         * run in this class loader.
         */
        private static final List<Pools> ALL = new ArrayList<>();

        @Implementation
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            // The listener is registered, the pool is recorded, and the beep resource is reported
            // as loaded at once. Code that waits for the load can then play the beep without
            // delay.
            super.setOnLoadCompleteListener(listener);
            ALL.add(this);
            notifyResourceLoaded(R.raw.beep_ding, true);
        }

        static int played() {
            int n = 0;
            // Adds up the beep playbacks of every recorded pool; pools that never played add 0.
            for (Pools p : ALL) n += p.getResourcePlaybacks(R.raw.beep_ding).size();
            return n;
        }
    }
}
