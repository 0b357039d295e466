/*
 * Follows the app's one ServerConnection through its life on a TestScheduler clock. Every event it
 * emits is collected in a list and counted by type, while the test signs in, advances time to fire
 * heartbeats and reconnect steps, and changes server state through admin calls. The network loss
 * is made by pointing StubServer.PROPERTY at a closed local port, so reconnect attempts fail until
 * the finally block restores the address. The test ends by revoking the token and checks that the
 * app signs out and does not reconnect.
 */
package com.brivarex.doctor.service.app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.home.YBHomeTest;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.websocket.event.ConnectCloseEvent;
import com.brivarex.doctor.service.app.websocket.event.ConnectFailEvent;
import com.brivarex.doctor.service.app.websocket.event.ConnectOpenEvent;
import com.brivarex.doctor.service.app.websocket.event.MessageEvent;
import com.brivarex.doctor.service.app.websocket.event.ReqResultEvent;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.stub.server.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The WebSocket connection: open, heartbeat, messages, reconnect within its limits, the disconnect dialog, sign-out on token expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServerConnectionTest extends AppRun {
    /** The app's timers (Observable.interval) run on this clock. */
    static final TestScheduler CLOCK = new TestScheduler();

    @BeforeClass
    public static void testClock() {
        // Every scheduler request gets CLOCK, so heartbeats and reconnect delays wait for
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> CLOCK);
    }

    @AfterClass
    public static void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @After
    public void signOut() throws Exception {
        YBHomeTest.leave();
    }

    @Test
    public void connectHeartbeatReconnectAndTokenExpiry() throws Exception {
        // Subscribing before sign-in is what lets the list catch the first ConnectOpenEvent.
        ServerConnection conn = MainApp.getInstance().getServerConnection();
        List<Object> events = new CopyOnWriteArrayList<>();
        conn.getObservable().asObservable().subscribe(events::add);
        MainActivity main = startSignedIn();
        waitUntil(() -> conn.isConnect() && count(events, ConnectOpenEvent.class) == 1);

        // heartbeat every 55 s, answered by the server
        CLOCK.advanceTimeBy(55, TimeUnit.SECONDS);
        // The heartbeat reply is recognised by a request number that starts with Heartbeat.
        waitUntil(() -> events.stream().anyMatch(e -> e instanceof ReqResultEvent
                && ((ReqResultEvent<?>) e).getResult().getReq_no().startsWith("Heartbeat")));

        // A new order on the server must reach the app as a pushed message of resp_type 5.
        admin("POST", "/admin/orders", "{\"patient_name\":\"陈晨\",\"consult_type\":1,\"special_flag\":1}");
        waitUntil(() -> events.stream().anyMatch(e -> e instanceof MessageEvent && ((MessageEvent) e).getWsResp().getResp_type() == 5));

        // the network drops (the next heartbeat fails) and the server is unreachable: five tries 2 s apart, then the dialog
        int dead;
        // Port 0 picks a free port, and closing the socket at the end of the block leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        System.setProperty(StubServer.PROPERTY, "http://localhost:" + dead + "/");
        try {
            admin("POST", "/admin/users/1001/drop", null);
            // the reconnect checks (at 1.5 s + 2 s steps) run while still connected, then the heartbeat at 110 s breaks the link
            CLOCK.advanceTimeBy(54_500, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
            CLOCK.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            // The failed heartbeat gives the first ConnectFailEvent.
            waitUntil(() -> !conn.isConnect() && count(events, ConnectFailEvent.class) == 1);
            for (int i = 1; i <= 5; i++) {
                CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);
                // Each 2 s step adds one failed try, so after step i there are i + 1 failures, and
                // six after the fifth step.
                int fails = i + 1;
                waitUntil(() -> count(events, ConnectFailEvent.class) == fails);
            }
            // One more step past the last try shows the disconnect dialog instead of another
            // attempt, so the count stays at six.
            CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(6, count(events, ConnectFailEvent.class));
        } finally {
            // Restored even when an assertion fails, so the reconnect below and later tests reach
            // the server again.
            System.setProperty(StubServer.PROPERTY, SERVER.url());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("与服务器的连接已断开，是否重新连接？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The right button retries, and 2 s later a second open event shows the link is back.
        click(dialog.findViewById(R.id.btn_right));
        CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);
        waitUntil(() -> conn.isConnect() && count(events, ConnectOpenEvent.class) == 2);

        // the token expires: the server says so and the doctor is signed out
        admin("POST", "/admin/users/1001/revoke", null);
        // Revoking the token on the server makes the app sign out by itself; the test only waits
        // for it.
        waitUntil(() -> !UserHelper.getInstance().isLogin());
        assertFalse(conn.isConnect());
        waitUntil(() -> count(events, ConnectCloseEvent.class) == 1);
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // Started activities are drained until the sign-in screen turns up, and other screens
        // started on the way are skipped.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (login != null && !QuickLoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(login != null);
        // no reconnect after the expiry
        CLOCK.advanceTimeBy(10, TimeUnit.SECONDS);
        waitUntil(() -> true);
        // Ten seconds after the expiry, five reconnect steps' worth of time, the link is still
        // down and the main screen is finishing.
        assertFalse(conn.isConnect());
        assertTrue(main.isFinishing());
    }

    static long count(List<Object> events, Class<?> type) {
        // Counts the events that are instances of type, subclasses included.
        return events.stream().filter(type::isInstance).count();
    }
}
