/*
 * Exercises the consultation chat screen ConsultDtlRpActivity against a server reached through
 * admin(...). openChat starts the screen for a consultation id and waits for the app-wide server
 * connection. messages, shows and operation read or drive the chat's adapters, while stored and
 * state query the server's messages and consultations tables to confirm what arrived there. The
 * tests send text and check both the list and the table, inject a patient message through an admin
 * route, round-trip a quick reply through an activity result, send voice and picture messages, and
 * follow a consultation through accept, end and append.
 */
package com.brivarex.doctor.service.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.audio.MediaManager;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultationDetailAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OperationBtnAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.QuickReplyAdapter;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The consultation chat over the WebSocket against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultChatTest extends AppRun {

    /**
     * Returns only once MainApp's server connection reports connected, so a send right after
     * opening goes out over an open connection.
     */
    static ConsultDtlRpActivity openChat(int consultId) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConsultDtlRpActivity.class).putExtra("consultId", consultId);
        ConsultDtlRpActivity chat = Robolectric.buildActivity(ConsultDtlRpActivity.class, i).setup().get();
        waitUntil(() -> MainApp.getInstance().getServerConnection().isConnect());
        return chat;
    }

    static ConsultationDetailAdapter messages(ConsultDtlRpActivity chat) {
        return (ConsultationDetailAdapter) ((RecyclerView) chat.findViewById(R.id.rv_medical_chat)).getAdapter();
    }

    /**
     * Compares the exact text content of every adapter item; items without text content cannot
     * match.
     */
    static boolean shows(ConsultDtlRpActivity chat, String text) {
        for (MessageInfo m : messages(chat).getData()) if (text.equals(m.getTxt_content())) return true;
        return false;
    }

    /** The stand-in's stored messages of a consultation by a sender (2 doctor, 1 patient). */
    static int stored(int consultId, int initiator, String field, String value) throws Exception {
        // Counts rows for this consultation and initiator whose field, as JSON text, contains the
        // value. Because a JSON string's toString keeps its quotes and contains is a substring
        // test, "3" matches msg_type 3 but also 13 or 30. Rows without consultation_id, without
        // the field, or with a null field are skipped.
        int n = 0;
        for (JsonElement e : admin("GET", "/admin/tables/messages", null).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("consultation_id") && m.get("consultation_id").getAsInt() == consultId && m.get("initiator").getAsInt() == initiator
                    && m.has(field) && !m.get(field).isJsonNull() && m.get(field).toString().contains(value)) n++;
        }
        return n;
    }

    /**
     * Returns the state of the consultation with this id, or -1 when the table holds no such row.
     */
    static int state(int consultId) throws Exception {
        for (JsonElement e : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == consultId) return e.getAsJsonObject().get("state").getAsInt();
        }
        return -1;
    }

    @Test
    public void chatTextPatientMessageAndEnd() throws Exception {
        startSignedIn();
        ConsultDtlRpActivity chat = openChat(9003);
        // Waits for the bottom input bar; for a waiting order it stays gone, as the third test
        // shows.
        waitUntil(() -> chat.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        EditText edit = chat.findViewById(R.id.edit_reply);
        edit.setText("最近血压多少？");
        click(chat.findViewById(R.id.btn_send));
        waitUntil(() -> shows(chat, "最近血压多少？"));
        // Initiator 2 is the doctor; exactly one stored copy shows the message reached the server
        // once, and the cleared box shows the send completed.
        assertEquals(1, stored(9003, 2, "txt_content", "最近血压多少？"));
        assertEquals("", edit.getText().toString());

        // Posts a patient text through the admin route, so the chat showing it checks the path
        // from server to screen.
        admin("POST", "/admin/consultations/9003/messages", "{\"msg_type\":1,\"text\":\"150/95\"}");
        waitUntil(() -> shows(chat, "150/95"));
        screenshot(chat, "chat");

        click(operation(chat, "常用语"));
        // The quick-reply screen is started for result, so its intent comes from the pending
        // for-result record and the activity is built by hand; receiveResult later hands its
        // result intent back under that same record.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        QuickReplyActivity replies = Robolectric.buildActivity(QuickReplyActivity.class, pick).setup().get();
        RecyclerView list = replies.findViewById(R.id.rv_quick_reply);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // layOut must come before findViewByPosition(0), which finds no view in a list that has
        // not been laid out.
        InServiceTest.layOut(list);
        String first = ((QuickReply) ((QuickReplyAdapter) list.getAdapter()).getData().get(0)).getExt_content();
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.use_btn));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(replies).getResultIntent());
        // Using a reply fills the input box with the first reply's ext_content instead of sending
        // it.
        assertEquals(first, edit.getText().toString());

        click(operation(chat, "结束问诊"));
        // Ending from the operations panel adds ConsultSumPayFragment to the chat rather than
        // closing the screen.
        assertTrue(chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConsultSumPayFragment && f.isAdded()));
    }

    /** The chat's operation button with this label, laid out to be tapped. */
    public static View operation(ConsultDtlRpActivity chat, String label) {
        // Opens the operations panel with the add button and lays out its list so view holders
        // exist. It returns the item view of the first entry whose text equals the label, or
        // throws an AssertionError naming the label.
        click(chat.findViewById(R.id.iv_add_single));
        RecyclerView ops = chat.findViewById(R.id.operation_btn_list);
        InServiceTest.layOut(ops);
        OperationBtnAdapter a = (OperationBtnAdapter) ops.getAdapter();
        for (int i = 0; i < a.getData().size(); i++) {
            if (label.equals(a.getData().get(i).getText())) return ops.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no button " + label);
    }

    /** A recorded voice message and a picked picture go up to the stand-in's upload route and out over the WebSocket. */
    @Test
    public void voiceAndPictureMessages() throws Exception {
        startSignedIn();
        // Granting the audio permission on the application before the chat opens lets a press on
        // the record button start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConsultDtlRpActivity chat = openChat(9003);
        waitUntil(() -> chat.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        click(chat.findViewById(R.id.toggle_audio_btn));
        View record = chat.findViewById(R.id.record_audio_button);
        assertEquals(View.VISIBLE, record.getVisibility());
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // MediaManager's private static sRecordPath is read after the press, when it holds the
        // output file, and four bytes are written there because nothing is captured under
        // Robolectric.
        Field path = MediaManager.class.getDeclaredField("sRecordPath");
        path.setAccessible(true);
        // what the microphone would have written
        Files.write(new File((String) path.get(null)).toPath(), new byte[]{1, 2, 3, 4});
        // Advancing the clock three seconds before the release gives the message a duration of 3,
        // which the later getDuration() == 3 check needs.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // msg_type 3 is the value these checks use for voice rows, and 2 below for picture rows;
        // each must be stored exactly once.
        waitUntil(() -> stored(9003, 2, "msg_type", "3") == 1);
        waitUntil(() -> {
            for (MessageInfo m : messages(chat).getData()) if (m.getVoice_content() != null && m.getDuration() == 3) return true;
            return false;
        });

        // Delivers a picked picture under REQUEST_PIC; its bytes begin with FF D8, the JPEG start
        // marker.
        shadowOf(chat).callOnActivityResult(ConsultDtlRpActivity.REQUEST_PIC, Activity.RESULT_OK, ImageUploadTest.picked(new byte[]{(byte) 0xFF, (byte) 0xD8, 9}));
        waitUntil(() -> stored(9003, 2, "msg_type", "2") == 1);
        waitUntil(() -> {
            for (MessageInfo m : messages(chat).getData()) if (m.getImage_str() != null && !m.getImage_str().isEmpty()) return true;
            return false;
        });
    }

    /** Taking a waiting order shows the input; ending the consultation elsewhere hides it and the stand-in refuses a message. */
    @Test
    public void acceptEndAndAppendFollowTheState() throws Exception {
        startSignedIn();
        ConsultDtlRpActivity chat = openChat(9001);
        // Consultation 9001 is still waiting: the before layout shows and the input bar stays gone
        // until btn_consult_before is tapped, after which the server must store state 30.
        waitUntil(() -> chat.findViewById(R.id.layout_before).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.ll_bottom).getVisibility());
        click(chat.findViewById(R.id.btn_consult_before));
        waitUntil(() -> chat.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals(30, state(9001));

        // The timeout changes the order on the server only; the open chat still shows its input,
        // so the send must end in the toast and store no doctor row.
        admin("POST", "/admin/orders/9001/timeout", null);
        ((EditText) chat.findViewById(R.id.edit_reply)).setText("还在吗");
        click(chat.findViewById(R.id.btn_send));
        waitUntil(() -> "问诊已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stored(9001, 2, "txt_content", "还在吗"));

        // Consultation 9004 is already ended: the end layout and append button show and the input
        // bar stays gone; the button hides once one appended message is stored.
        ConsultDtlRpActivity done = openChat(9004);
        waitUntil(() -> done.findViewById(R.id.layout_end).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.btn_append_msg).getVisibility());
        click(done.findViewById(R.id.btn_append_msg));
        Dialog append = ShadowDialog.getLatestDialog();
        ((EditText) append.findViewById(R.id.et_input)).setText("按时复查血压");
        screenshot(append.getWindow().getDecorView(), "append");
        click(append.findViewById(R.id.tv_send));
        waitUntil(() -> stored(9004, 2, "txt_content", "按时复查血压") == 1);
        waitUntil(() -> done.findViewById(R.id.btn_append_msg).getVisibility() == View.GONE);
        click(done.findViewById(R.id.img_back));
        // The back button must finish the activity.
        assertTrue(done.isFinishing());
    }
}
