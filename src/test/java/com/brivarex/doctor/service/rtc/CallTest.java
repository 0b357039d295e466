/*
 * Follows a video consultation from the order pool into a call. takeVideoOrder finds the pool
 * inside the home tab and creates a video order and a patient room through admin. It refreshes the
 * pool until the new first order carries that room id, takes it through the adapter's child click,
 * and starts the FloatWindowService the take launched. The tests then call AliRtcEngine's notify
 * methods to play the patient's side, and check the float window's controls and the room's state
 * in the rooms table. The older call screens and the waiting screen are opened directly by intent.
 */
package com.brivarex.doctor.service.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.rtc.RtcDriveManager;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.ui.home.YBHomeFragment;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.orderpool.YBOrderPoolFragment;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderItemAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvidor.libraryrtc.mvp.ui.FloatWindowService;
import com.norvidor.libraryrtc.mvp.ui.activity.ChatAudioActivity;
import com.norvidor.libraryrtc.mvp.ui.activity.ChatVideoActivity;
import com.norvidor.libraryrtc.mvp.ui.activity.WaitingActivity;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.widget.TimerTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.robolectric.shadows.ShadowToast;

/** A video order taken from the pool joins its room through the call module; the call ends when the patient leaves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CallTest extends AppRun {
    static final String VIDEO_ORDER = "{\"patient_name\":\"陈晨\",\"consultation_title\":\"视频复诊\",\"consult_type\":2,"
            + "\"special_flag\":2,\"out_type\":0,\"patient_age\":30,\"patient_sex\":1}";

    static YBOrderPoolFragment pool(MainActivity main) throws Exception {
        // The home tab is found by its fragment tag, and the pool is nested in the home's child
        // fragment manager; its view must exist because orders() reads from it.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("YBMainFragmentFactory0") != null);
        YBHomeFragment home = (YBHomeFragment) main.getSupportFragmentManager().findFragmentByTag("YBMainFragmentFactory0");
        waitUntil(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof YBOrderPoolFragment && f.getView() != null) return true;
            return false;
        });
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof YBOrderPoolFragment) return (YBOrderPoolFragment) f;
        return null;
    }

    static List<Order> orders(YBOrderPoolFragment pool) {
        // Returns the adapter's data list, so repeated calls see each reload.
        return ((OrderItemAdapter) ((RecyclerView) pool.getView().findViewById(R.id.rv_order_list)).getAdapter()).getData();
    }

    /** The pool's take button on a row (the adapter's child click, as the row's button sends it). */
    static void take(YBOrderPoolFragment pool, int position) {
        OrderItemAdapter adapter = (OrderItemAdapter) ((RecyclerView) pool.getView().findViewById(R.id.rv_order_list)).getAdapter();
        // A bare View carrying only the take_btn id is passed to the child-click listener,
        // matching what the row's button would send for that position.
        View button = new View(pool.getContext());
        button.setId(R.id.take_btn);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, position);
        // Idling lets the take's launches run, so the chat intent and the service start are
        // recorded before they are read.
        ShadowLooper.idleMainLooper();
    }

    static JsonObject room(String roomId) throws Exception {
        // Scans all rooms for a matching room_id and returns null when none matches.
        for (JsonElement r : admin("GET", "/admin/tables/rooms", null).getAsJsonArray("data")) {
            if (roomId.equals(r.getAsJsonObject().get("room_id").getAsString())) return r.getAsJsonObject();
        }
        return null;
    }

    /** Takes a video order whose patient opened a room, from the pool, and starts the floating call; the chat's intent. */
    static Intent takeVideoOrder(MainActivity main, int[] idOut, String[] roomOut) throws Exception {
        YBOrderPoolFragment pool = pool(main);
        // The two seeded orders must be listed first, so the new order's arrival shows up as a
        // third row.
        waitUntil(() -> orders(pool).size() == 2);
        int id = admin("POST", "/admin/orders", VIDEO_ORDER).getAsJsonObject("data").get("id").getAsInt();
        String roomId = admin("POST", "/room/create", "{\"inquiry_id\":\"" + id + "\",\"type\":0,\"user_info\":{\"user_id\":\"p" + id
                + "\",\"user_name\":\"陈晨\",\"birthday\":\"1994-01-01\"}}").getAsJsonObject("data").get("room_id").getAsString();
        // The new order reaches the pool before its room id does, so a refresh is forced and the
        // code waits until the first row carries the room.
        waitUntil(() -> orders(pool).size() == 3 && orders(pool).get(0).getId() == id);
        ((SmartRefreshLayout) pool.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> roomId.equals(orders(pool).get(0).getRoom_id()));
        take(pool, 0);
        Intent chat = nextStarted(main);
        Intent svc;
        // Other services may have been started earlier, so they are skipped until the float window
        // service's intent appears.
        do svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!svc.getComponent().getClassName().equals(FloatWindowService.class.getName()));
        // The take only records the service start, so the service is created and given its start
        // command here, which is when the call joins.
        Robolectric.buildService(FloatWindowService.class, svc).create().startCommand(0, 1);
        // Java returns one value, so the id and room id go out through one-element arrays while
        // the chat intent is returned.
        idOut[0] = id;
        roomOut[0] = roomId;
        return chat;
    }

    /** Take a video order whose patient opened a room; the floating call joins it and connects, opens in full screen on a tap and shrinks back; the patient leaves and the room closes. */
    @Test
    public void videoOrderCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // The floating call needs overlay permission, just as the call needs camera and
        // microphone.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = startSignedIn();
        int[] ids = new int[1];
        String[] rooms = new String[1];
        Intent chat = takeVideoOrder(main, ids, rooms);
        int id = ids[0];
        String roomId = rooms[0];
        assertEquals(id, chat.getIntExtra("consultId", 0));
        AliRtcEngine engine = AliRtcEngine.current();
        assertTrue(engine.joined);
        // The engine joined with the room created for the order as its channel.
        assertEquals(roomId, engine.authInfo.channelId);
        assertEquals(roomId, RtcDriveManager.getInstance().getRoomId());

        // The room's user is "p" + id, so the remote tracks are published under that id to
        // simulate the patient arriving.
        engine.notifyRemoteTrackAvailable("p" + id, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackMic, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        assertTrue(RtcDriveManager.getInstance().isConnect());
        waitUntil(() -> "已接通...".equals(ShadowToast.getTextOfLatestToast()));
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        // The floating call's window is the window manager view that contains cl_float.
        View win = wm.getViews().stream().filter(v -> v.findViewById(com.norvidor.libraryrtc.R.id.cl_float) != null).findFirst().get();
        View controls = win.findViewById(com.norvidor.libraryrtc.R.id.g_hang_up);
        // The hang-up controls stay hidden until the float is tapped open, and shrinking hides
        // them again.
        assertEquals(View.INVISIBLE, controls.getVisibility());
        click(win.findViewById(com.norvidor.libraryrtc.R.id.cl_float));
        assertEquals(View.VISIBLE, controls.getVisibility());
        click(win.findViewById(com.norvidor.libraryrtc.R.id.btn_shrink));
        assertEquals(View.INVISIBLE, controls.getVisibility());

        engine.notifyRemoteUserOffLine("p" + id, AliRtcEngine.AliRtcUserOfflineReason.AliRtcUserOfflineQuit);
        // When the patient quits, the room is marked state 1 on the server, the engine is
        // released, and the stored room id is reset to an empty string.
        waitUntil(() -> room(roomId).get("state").getAsInt() == 1);
        waitUntil(() -> AliRtcEngine.current() == null);
        assertEquals("", RtcDriveManager.getInstance().getRoomId());
    }

    /** The summary sent in the chat closes the call's room. */
    @Test
    public void chatClosesRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = startSignedIn();
        int[] ids = new int[1];
        String[] rooms = new String[1];
        Intent chat = takeVideoOrder(main, ids, rooms);
        ConsultDtlRpActivity consult = Robolectric.buildActivity(ConsultDtlRpActivity.class, chat).setup().get();
        // Calls the chat's success callback for a sent summary directly; that callback alone must
        // close the room and release the engine.
        consult.sendSummarySuccess("咳嗽好转");
        waitUntil(() -> room(rooms[0]).get("state").getAsInt() == 1);
        waitUntil(() -> AliRtcEngine.current() == null);
    }

    /** The older call screens open by their intents, go on from the elapsed seconds, and close on the module's finish broadcast or on shrinking. */
    @Test
    public void olderCallScreens() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ChatVideoActivity video = Robolectric.buildActivity(ChatVideoActivity.class, new Intent(app, ChatVideoActivity.class).putExtra("extra_second", 90)).setup().get();
        // extra_second seeds the timer, which may already have counted on, hence the >= check.
        assertTrue(((TimerTextView) video.findViewById(com.norvidor.libraryrtc.R.id.tv_duration)).getSecond() >= 90);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("finish"));
        // Idling delivers the local "finish" broadcast, which closes the video screen.
        ShadowLooper.idleMainLooper();
        assertTrue(video.isFinishing());

        ChatAudioActivity audio = Robolectric.buildActivity(ChatAudioActivity.class, new Intent(app, ChatAudioActivity.class).putExtra("extra_second", 30)).setup().get();
        assertTrue(((TimerTextView) audio.findViewById(com.norvidor.libraryrtc.R.id.tv_duration)).getSecond() >= 30);
        click(audio.findViewById(com.norvidor.libraryrtc.R.id.btn_shrink));
        assertTrue(audio.isFinishing());
    }

    /** The waiting screen starts the floating call; its hang-up, with no listener taking it, leaves and closes. */
    @Test
    public void waitingScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        WaitingActivity waiting = Robolectric.buildActivity(WaitingActivity.class, new Intent(app, WaitingActivity.class).putExtra(WaitingActivity.EXTRA_CHAT_TYPE, 0)).setup().get();
        // The waiting screen starts the float service itself, as the first started service.
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        click(waiting.findViewById(com.norvidor.libraryrtc.R.id.btn_hang_up));
        assertTrue(waiting.isFinishing());

        // a video call without channel info builds no float view; its hang-up still closes
        RtcEngine.getInstance().setMChannelInfo(null);
        WaitingActivity video = Robolectric.buildActivity(WaitingActivity.class, new Intent(app, WaitingActivity.class).putExtra(WaitingActivity.EXTRA_CHAT_TYPE, 1)).setup().get();
        click(video.findViewById(com.norvidor.libraryrtc.R.id.btn_hang_up));
        assertTrue(video.isFinishing());
    }
}
