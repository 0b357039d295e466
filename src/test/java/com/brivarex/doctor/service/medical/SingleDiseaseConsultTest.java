/*
 * Walks through one chronic consultation detail screen in order: history paging, sending text,
 * receiving messages posted through the admin API, and filling the reply box from the quick-reply
 * picker. It then sends a picture and a voice note and finishes the consultation. Each step is
 * checked both in the screen's message adapter, through msgs and shows, and in the server tables,
 * through doctorMessages and chronic. open reaches the screen through the router with a full
 * bundle. operation fires an extra-panel action found by its label. The steps share one screen,
 * and later counts assume the earlier sends.
 */
package com.brivarex.doctor.service.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.consult.ImageUploadTest;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brivarex.doctor.service.app.audio.MediaManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The monthly chronic consultation 7001, opened as the chronic patients list opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SingleDiseaseConsultTest extends AppRun {

    /**
     * The message list's adapter, cast unchecked so its MessageInfo data can be read directly.
     */
    private static BaseQuickAdapter<MessageInfo, ?> msgs(Activity a) {
        return (BaseQuickAdapter<MessageInfo, ?>) ((RecyclerView) a.findViewById(R.id.rv_msg_list)).getAdapter();
    }

    /**
     * Searches the adapter data rather than the laid-out rows, so a message counts even when it is
     * scrolled off screen.
     */
    private static boolean shows(Activity a, String text) {
        for (MessageInfo m : msgs(a).getData()) {
            if (text.equals(m.getTxt_content())) return true;
        }
        return false;
    }

    /**
     * Takes the first row of chronic_consults; the finish step relies on it being the consultation
     * opened here.
     */
    private static JsonObject chronic() throws Exception {
        return admin("GET", "/admin/tables/chronic_consults", null).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * Counts messages that carry single_consult_id, have initiator 2 and the given msg_type. Each
     * send is checked by its type's count reaching 1, so every type is sent at most once.
     */
    private static int doctorMessages(int type) throws Exception {
        int n = 0;
        for (JsonElement e : admin("GET", "/admin/tables/messages", null).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("single_consult_id") && m.get("initiator").getAsInt() == 2 && m.get("msg_type").getAsInt() == type) n++;
        }
        return n;
    }

    /**
     * Finds an operation button by its label and calls the adapter's item click listener directly
     * with a null view, skipping layout of the button list. The listener therefore must not use
     * its view argument.
     */
    private static void operation(SingleDiseaseConsultDtlActivity dtl, String name) {
        RecyclerView ops = dtl.findViewById(R.id.operation_btn_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ops.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(((com.brivarex.doctor.service.mvp.ui.medical.adapter.OperationBtnAdapter.OperationBtn) adapter.getItem(i)).getText())) {
                adapter.getOnItemClickListener().onItemClick(adapter, null, i);
                return;
            }
        }
        // Thrown when no button carries that label.
        throw new AssertionError("no operation " + name);
    }

    private static SingleDiseaseConsultDtlActivity open(MainActivity main) throws Exception {
        // The bundle carries the fields a caller passes when opening the screen. The name, sex 1
        // and age 63 reappear in the health-record row below, and the labels list is empty.
        Bundle param = new Bundle();
        param.putString("consult_no", "SD20240201000001");
        param.putString("patient_name", "钱伟");
        param.putInt("patient_sex", 1);
        param.putInt("patient_age", 63);
        param.putParcelableArrayList("patient_labels_level", new ArrayList<>());
        param.putString("last_update_time", "2024-03-01 08:30:00");
        RouterNav.go(main, "/app/SingleDiseaseConsultDtl", param);
        return Robolectric.buildActivity(SingleDiseaseConsultDtlActivity.class, nextStarted(main)).setup().get();
    }

    @Test
    public void messagesHistoryQuickReplyPictureVoiceAndFinish() throws Exception {
        MainActivity main = startSignedIn();
        SingleDiseaseConsultDtlActivity dtl = open(main);
        // One message on the first load.
        waitUntil(() -> msgs(dtl).getData().size() == 1);
        assertTrue(shows(dtl, "医生，这周空腹血糖7.8，需要调药吗？"));
        assertEquals("钱伟", ((TextView) dtl.findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals(View.VISIBLE, dtl.findViewById(R.id.ll_state_replying).getVisibility());
        assertEquals(View.GONE, dtl.findViewById(R.id.no_reply_panel).getVisibility());

        ((SmartRefreshLayout) dtl.findViewById(R.id.rv_msg_refresh_layout)).autoRefresh();
        // The refresh loads older history ahead of what is shown, so the older message lands at
        // index 0.
        waitUntil(() -> msgs(dtl).getData().size() == 2);
        assertEquals("上个月血糖控制还可以", msgs(dtl).getData().get(0).getTxt_content());

        ((EditText) dtl.findViewById(R.id.edit_reply)).setText("暂不调药，饭后两小时再测一次");
        // After sending, the text shows in the list, one msg_type 1 message reaches the server and
        // the input box is emptied.
        click(dtl.findViewById(R.id.btn_send));
        waitUntil(() -> shows(dtl, "暂不调药，饭后两小时再测一次"));
        assertEquals(1, doctorMessages(1));
        assertEquals("", ((EditText) dtl.findViewById(R.id.edit_reply)).getText().toString());

        // A message added on the server must appear without any tap, so the screen is expected to
        // pick up new messages by itself.
        admin("POST", "/admin/chronic/7001/messages", "{\"msg_type\":1,\"text\":\"好的，谢谢医生\"}");
        waitUntil(() -> shows(dtl, "好的，谢谢医生"));
        // A msg_type 3 message with a voice URL on the test server and a duration of 4; the list's
        // last item must then have item type 33.
        admin("POST", "/admin/chronic/7001/messages", "{\"msg_type\":3,\"voice_content\":\"" + SERVER.url() + "v/1.mp3\",\"duration\":4}");
        waitUntil(() -> msgs(dtl).getData().get(msgs(dtl).getData().size() - 1).getItemType() == 33);
        // a health-record row with no content still renders
        admin("POST", "/admin/chronic/7001/messages", "{\"msg_type\":21}");
        // A msg_type 21 message with no other fields; its row, item type 21, must still render.
        waitUntil(() -> msgs(dtl).getData().get(msgs(dtl).getData().size() - 1).getItemType() == 21);
        RecyclerView list = dtl.findViewById(R.id.rv_msg_list);
        // Waits for the row to be laid out; its text is built from the name, sex and age put in
        // open's bundle.
        waitUntil(() -> list.findViewById(R.id.patient_info_tv) != null);
        assertEquals("钱伟(男|63岁)", ((TextView) list.findViewById(R.id.patient_info_tv)).getText().toString());

        // The extra panel holds the operation buttons; the screenshot is taken once it is shown.
        click(dtl.findViewById(R.id.iv_add_single));
        waitUntil(() -> dtl.findViewById(R.id.ll_addition).isShown());
        screenshot(dtl, "chronic-consult");
        // The quick-reply entry starts the picker for a result. The test builds the picker from
        // that intent, uses the second reply and hands the result back by hand.
        operation(dtl, "常用语");
        Intent pick = shadowOf(dtl).getNextStartedActivityForResult().intent;
        QuickReplyActivity replies = Robolectric.buildActivity(QuickReplyActivity.class, pick).setup().get();
        RecyclerView rv = replies.findViewById(R.id.rv_quick_reply);
        waitUntil(() -> rv.getChildCount() == 2);
        click(rv.getChildAt(1).findViewById(R.id.use_btn));
        shadowOf(dtl).receiveResult(pick, Activity.RESULT_OK, shadowOf(replies).getResultIntent());
        // The chosen reply is put into the input box, not sent.
        assertEquals("您好，请问症状持续多久了？", ((EditText) dtl.findViewById(R.id.edit_reply)).getText().toString());

        // Permissions are granted up front so the picture and voice steps are not stopped by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        operation(dtl, "发送图片");
        // The album entry starts a picker for a result; the wait covers it starting after the
        // click returns.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.menu_ablum));
        waitUntil(() -> shadowOf(dtl).peekNextStartedActivityForResult() != null);
        Intent gallery = shadowOf(dtl).getNextStartedActivityForResult().intent;
        // The picked file is built by ImageUploadTest.picked from a four-byte payload.
        shadowOf(dtl).receiveResult(gallery, Activity.RESULT_OK, ImageUploadTest.picked(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        // One msg_type 2 message reaches the server after the picture is sent.
        waitUntil(() -> doctorMessages(2) == 1);

        ((EditText) dtl.findViewById(R.id.edit_reply)).setText("");
        // With the reply box emptied, the audio toggle shows the record button in place of the
        // text input.
        click(dtl.findViewById(R.id.toggle_audio_btn));
        View record = dtl.findViewById(R.id.record_audio_button);
        // Touch events need the button shown and laid out with a non-zero width.
        waitUntil(() -> record.isShown() && record.getWidth() > 0);
        // A press at (5, 5), inside the button, starts the recording.
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The test writes a few bytes itself to the path held in MediaManager's static
        // sRecordPath, read by reflection, so a recorded file exists when the press ends.
        java.lang.reflect.Field recorded = MediaManager.class.getDeclaredField("sRecordPath");
        recorded.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) recorded.get(null))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0, 0});
        }
        // Advances the main looper by 1500 ms of fake time between press and release, giving the
        // recording a duration.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Release sends it: one msg_type 3 message on the server and a last list item of item type
        // 34.
        waitUntil(() -> doctorMessages(3) == 1);
        waitUntil(() -> msgs(dtl).getData().get(msgs(dtl).getData().size() - 1).getItemType() == 34);

        // Finishing asks for confirmation, and btn_right confirms it.
        operation(dtl, "结束问诊");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_right));
        // The table's state must reach 50. The screen then shows the no-reply panel and hides the
        // replying state.
        waitUntil(() -> chronic().get("state").getAsInt() == 50);
        waitUntil(() -> dtl.findViewById(R.id.no_reply_panel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dtl.findViewById(R.id.ll_state_replying).getVisibility());
    }
}
