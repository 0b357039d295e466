/*
 * Tests the consultation detail screen, which picks up new messages by polling instead of
 * receiving them as they are sent. open builds the activity from
 * ConsultationDetailActivity.getLauncherIntent for a consultation id. Checks go two ways: shows
 * looks at the chat adapter's data, and stored counts that consultation's rows in the messages
 * table. Messages added on the server appear only after a poll, so waitForPoll repeats the usual
 * wait. The first test creates PollingService before opening the screen and destroys it at the
 * end.
 */
package com.brivarex.doctor.service.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.consult.ImageUploadTest;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.service.PollingService;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultationDetailAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older, polling consultation detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultationDetailTest extends AppRun {

    /**
     * The chat list's adapter is cast to ConsultationDetailAdapter; the helpers below read its
     * data list.
     */
    private static ConsultationDetailAdapter chat(Activity a) {
        return (ConsultationDetailAdapter) ((RecyclerView) a.findViewById(R.id.rv_medical_chat)).getAdapter();
    }

    /**
     * Matches the exact text content, so picture messages, or text that only contains the given
     * text, do not count.
     */
    private static boolean shows(Activity a, String text) {
        for (MessageInfo m : chat(a).getData()) {
            if (text.equals(m.getTxt_content())) return true;
        }
        return false;
    }

    /**
     * Counts that consultation's rows in the messages table; rows without a consultation_id are
     * skipped.
     */
    private static int stored(int consultId) throws Exception {
        int n = 0;
        for (JsonElement e : admin("GET", "/admin/tables/messages", null).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("consultation_id") && m.get("consultation_id").getAsInt() == consultId) n++;
        }
        return n;
    }

    /** Waits longer than {@link #waitUntil}: the screen polls every 10 s. */
    private static void waitForPoll(java.util.concurrent.Callable<Boolean> c) throws Exception {
        // Up to three full waitUntil rounds; the first two failures are swallowed and only the
        // third is rethrown, so the total wait is three times one round.
        for (int i = 0; ; i++) {
            try {
                waitUntil(c);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    private static ConsultationDetailActivity open(int consultId) {
        Intent intent = ConsultationDetailActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), consultId);
        return Robolectric.buildActivity(ConsultationDetailActivity.class, intent).setup().get();
    }

    @Test
    public void chatByPollingWithQuickReplyAndPicture() throws Exception {
        startSignedIn();
        // create() runs only the service's onCreate; the service is destroyed at the end of this
        // test.
        ServiceController<PollingService> polling = Robolectric.buildService(PollingService.class).create();
        ConsultationDetailActivity detail = open(9003);
        // Consultation 9003 starts with two messages, and they must load before the header checks.
        waitUntil(() -> chat(detail).getData().size() == 2);
        assertEquals("问诊详情", ((TextView) detail.findViewById(R.id.tv_title_bar)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_state_replying).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_state_init).getVisibility());
        // Only the prefix is checked, because the minutes left depend on the current time.
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString().startsWith("距离服务结束还有"));
        assertEquals("高血压复查，头晕两天", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());

        ((EditText) detail.findViewById(R.id.edit_reply)).setText("请每天早晚各测一次血压");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_send).getVisibility());
        click(detail.findViewById(R.id.btn_send));
        waitUntil(() -> shows(detail, "请每天早晚各测一次血压"));
        // A successful send clears the input and raises the stored count for 9003 from the seeded
        // rows to 3.
        assertEquals("", ((EditText) detail.findViewById(R.id.edit_reply)).getText().toString());
        assertEquals(3, stored(9003));

        // A reply added on the server side is seen only after the screen polls, hence the longer
        // wait.
        admin("POST", "/admin/consultations/9003/messages", "{\"msg_type\":1,\"text\":\"好的，昨天是150/95\"}");
        waitForPoll(() -> shows(detail, "好的，昨天是150/95"));
        // a plain message is drawn plain, not in red
        RecyclerView msgs = detail.findViewById(R.id.rv_medical_chat);
        // A one-element array lets the lambda pass the matching view out.
        TextView[] said = new TextView[1];
        waitUntil(() -> {
            for (int i = 0; i < msgs.getChildCount(); i++) {
                TextView t = msgs.getChildAt(i).findViewById(R.id.tv_description);
                if (t != null && "好的，昨天是150/95".contentEquals(t.getText())) said[0] = t;
            }
            return said[0] != null;
        });
        // The reply is drawn in the app's black colour.
        assertEquals(detail.getColor(R.color.black), said[0].getCurrentTextColor());

        click(detail.findViewById(R.id.iv_add));
        // The extra panel opens after a tap on iv_add, and the quick-reply, picture, label and
        // history entries are tapped from it.
        waitUntil(() -> detail.findViewById(R.id.ll_addition).isShown());
        screenshot(detail, "consultation-detail");
        click(detail.findViewById(R.id.ll_chat_quick_reply));
        // Quick reply is started for a result; Robolectric does not return results by itself, so
        // the reply screen's result intent is fed back with receiveResult.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        QuickReplyActivity replies = Robolectric.buildActivity(QuickReplyActivity.class, pick).setup().get();
        RecyclerView rv = replies.findViewById(R.id.rv_quick_reply);
        waitUntil(() -> rv.getChildCount() == 2);
        click(rv.getChildAt(0).findViewById(R.id.use_btn));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(replies).getResultIntent());
        waitUntil(() -> shows(detail, "请按时服药，如有不适及时就医。"));

        // Storage permissions are granted before the picture entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.ll_chat_pic));
        // The latest dialog is the photo menu, and its album choice starts the picker for a
        // result.
        Dialog photo = ShadowDialog.getLatestDialog();
        click(photo.findViewById(R.id.menu_ablum));
        Intent gallery = nextStartedForResult(detail);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // The picker's result is built by ImageUploadTest.picked from these bytes, and the screen
        // then adds a message with an image.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, ImageUploadTest.picked(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        waitUntil(() -> {
            for (MessageInfo m : chat(detail).getData()) {
                if (m.getImage_str() != null && !m.getImage_str().isEmpty()) return true;
            }
            return false;
        });
        // 3 after the typed reply, plus the server-side message, the quick reply and the picture,
        // gives 6.
        assertEquals(6, stored(9003));

        click(detail.findViewById(R.id.ll_chat_labels));
        // For labels and history, only the started activity's class name is checked; neither
        // screen is built.
        Intent labels = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClientLabelActivity.class.getName(), labels.getComponent().getClassName());
        click(detail.findViewById(R.id.ll_chat_history));
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        polling.destroy();
    }

    private static Intent nextStartedForResult(Activity a) throws Exception {
        // The start may happen asynchronously, so the test waits for it before taking the intent.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** A waiting order shows accept; accepting puts it in service. A blank reply is refused. */
    @Test
    public void acceptAWaitingOrderAndRefuseABlankReply() throws Exception {
        startSignedIn();
        ConsultationDetailActivity detail = open(9001);
        // Consultation 9001 starts in the waiting layout, with the accept button and no reply bar.
        waitUntil(() -> detail.findViewById(R.id.ll_state_init).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_state_replying).getVisibility());
        click(detail.findViewById(R.id.btn_accept_order));
        waitUntil(() -> detail.findViewById(R.id.ll_state_replying).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_state_init).getVisibility());
        // After the order is accepted, the countdown text reads exactly 29 minutes.
        assertEquals("距离服务结束还有29分钟", ((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString());
        // found makes the test fail if row 9001 is missing, instead of skipping the checks.
        boolean found = false;
        for (JsonElement e : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == 9001) {
                assertEquals(30, c.get("state").getAsInt());
                assertEquals(501, c.get("doctor_id").getAsInt());
                found = true;
            }
        }
        assertTrue(found);

        ((EditText) detail.findViewById(R.id.edit_reply)).setText("   ");
        click(detail.findViewById(R.id.btn_send));
        // A reply made only of spaces is refused with a toast, and nothing is stored for 9001.
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(9001));
    }
}
