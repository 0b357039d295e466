/*
 * Covers a patient's past prescriptions as seen from the consultation chat: the recent-drug
 * counter and list, the Chinese history, and ConsultRpEditActivity. That editor is opened three
 * ways: new from the chat, pre-filled from a history row, or by order number on the review-failed
 * route. A helper creates an order for a seeded patient who already has history and has it taken,
 * so that history appears in the new chat. Other helpers pick one herb in AddChineseMedActivity
 * and tap a chat operation button once it has loaded. Stored results are read from the server's
 * prescriptions table through RpEditTest's helpers.
 */
package com.brivarex.doctor.service.rp;

import static com.brivarex.doctor.service.rp.RpEditTest.addDiseaseIn;
import static com.brivarex.doctor.service.rp.RpEditTest.clickInDialog;
import static com.brivarex.doctor.service.rp.RpEditTest.openConsult;
import static com.brivarex.doctor.service.rp.RpEditTest.prescriptions;
import static com.brivarex.doctor.service.rp.RpEditTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.consult.ConsultChatTest;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddChineseMedActivity;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RecentlyRpDrugActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OperationBtnAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The history, the recent drugs and the modify path: the patient's past prescriptions, seen from the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RpHistoryTest extends AppRun {

    /** A new order of the patient 孙强 (two prescriptions, one western drug, in an older consultation), taken by the doctor. */
    static int takenOrderOfPatientWithHistory(String products) throws Exception {
        // products is spliced in just before the closing brace, so it must be empty or begin with
        // a comma and further JSON fields.
        int id = admin("POST", "/admin/orders", "{\"patient_name\":\"孙强\",\"patient_id\":3004,\"patient_age\":41,\"patient_sex\":1,"
                + "\"consultation_title\":\"胃痛复诊\",\"consult_type\":1,\"special_flag\":1" + products + "}").getAsJsonObject("data").get("id").getAsInt();
        // The id from the create response is reused for the take call, so the order is taken
        // before any chat opens it.
        admin("POST", "/admin/orders/" + id + "/take", "{\"doctor_id\":501}");
        return id;
    }

    /** The herb found by this name in the picker's library, picked: its count field. */
    static TextView pickHerb(AddChineseMedActivity add, String herb) throws Exception {
        ((TextView) add.findViewById(R.id.et_key)).setText(herb);
        RecyclerView lib = add.findViewById(R.id.rv_cm_lib);
        // Waits until the key narrows the library to a single herb, so child 0 is the one tapped.
        waitUntil(() -> lib.getChildCount() == 1);
        click(lib.getChildAt(0));
        RecyclerView picked = add.findViewById(R.id.rv_list);
        waitUntil(() -> picked.getChildCount() == 2); // the herb and the add-herb footer
        // Only the herb row's count field is returned, for the caller to fill; the footer sits at
        // child 1.
        return picked.getChildAt(0).findViewById(R.id.et_count);
    }

    /** The chat's operation button with this label, once the consultation has loaded. */
    public static void tapOperation(ConsultDtlRpActivity chat, String label) throws Exception {
        RecyclerView ops = chat.findViewById(R.id.operation_btn_list);
        // The adapter is attached before its buttons arrive, so the wait checks both that the
        // adapter exists and that a button carries the label; ConsultChatTest.operation then finds
        // the view to click.
        waitUntil(() -> ops.getAdapter() != null && ((OperationBtnAdapter) ops.getAdapter()).getData().stream().anyMatch(b -> label.equals(b.getText())));
        click(ConsultChatTest.operation(chat, label));
    }

    /** The recent drugs counted by kind as their list shows them; the Chinese history; a past prescription pre-fills a new one. */
    @Test
    public void recentDrugsAndChineseHistoryFromChat() throws Exception {
        ConsultDtlRpActivity chat = openConsult(takenOrderOfPatientWithHistory(""));
        TextView count = chat.findViewById(R.id.tv_recent_med_count);
        // The counter shows the number of drug kinds in the seeded history, one here, followed by
        // ">".
        waitUntil(() -> "1种>".equals(count.getText().toString()));
        click(chat.findViewById(R.id.cl_recent_med));
        Intent i = nextStarted(chat);
        RecentlyRpDrugActivity recent = Robolectric.buildActivity(RecentlyRpDrugActivity.class, i).setup().get();
        RecyclerView drugs = recent.findViewById(R.id.recyclerView);
        // Both the single row and the drug's text must be present, so the list has bound its data
        // rather than just laid out an empty row.
        waitUntil(() -> drugs.getChildCount() == 1 && withText(drugs, "拜新同") != null);
        screenshot(recent, "recent-drugs");

        // The chat opened at the start is still used, so the history is reached from the same
        // consultation.
        tapOperation(chat, "历史处方");
        HistoryPrescriptionActivity history = Robolectric.buildActivity(HistoryPrescriptionActivity.class, nextStarted(chat)).setup().get();
        RecyclerView list = history.findViewById(R.id.history_chinese_prescription_rv);
        waitUntil(() -> list.getChildCount() == 1);
        screenshot(history, "history-prescriptions");
        click(list.getChildAt(0));
        Intent edit = nextStarted(history);
        // A past Chinese prescription reopens in ConsultRpEditActivity, not in the older Chinese
        // editor.
        assertEquals(ConsultRpEditActivity.class.getName(), edit.getComponent().getClassName());
        ConsultRpEditActivity rp = Robolectric.buildActivity(ConsultRpEditActivity.class, edit).setup().get();
        RecyclerView herbs = rp.findViewById(R.id.rv_cm_med);
        // The two herbs come from the past prescription, copied into the new editor.
        waitUntil(() -> herbs.getAdapter().getItemCount() == 2);
        screenshot(rp, "history-to-rp");
    }

    /** An order with requested drugs offers 开西药方 only; the chat's 开中药方 (its notice sent first), a herb picked, 口服, stored with its count; the history shows it and a new one made from it is stored too. */
    @Test
    public void chineseFromChatThenFromHistory() throws Exception {
        int seeded = prescriptions().size();
        // The Chinese prescription is written in consultation 9003's chat; saleChat below is a
        // separate order, opened only to check its buttons.
        ConsultDtlRpActivity chat = openConsult(9003);
        Intent sale = new Intent().putExtra(ConsultDtlRpActivity.EXTRA_CONSULT_ID,
                takenOrderOfPatientWithHistory(ConsultRpTest.REQUESTED_DRUG));
        ConsultDtlRpActivity saleChat = Robolectric.buildActivity(ConsultDtlRpActivity.class, sale).setup().get();
        RecyclerView saleOps = saleChat.findViewById(R.id.operation_btn_list);
        waitUntil(() -> saleOps.getAdapter() != null && ((OperationBtnAdapter) saleOps.getAdapter()).getData().stream().anyMatch(b -> "开西药方".equals(b.getText())));
        // Checked only after 开西药方 has appeared, so the missing 开中药方 is not just a list that has
        // not loaded yet.
        assertTrue(((OperationBtnAdapter) saleOps.getAdapter()).getData().stream().noneMatch(b -> "开中药方".equals(b.getText())));
        // 开中药方 sends its notice over the server connection before opening the editor, so the
        // connection must be up first.
        waitUntil(() -> MainApp.getInstance().getServerConnection().isConnect());
        tapOperation(chat, "开中药方");
        Intent open = nextStarted(chat);
        // rpType 2 marks the Chinese kind, which the stored row repeats as kind 2.
        assertEquals(2, open.getIntExtra("rpType", 0));
        ConsultRpEditActivity rp = Robolectric.buildActivity(ConsultRpEditActivity.class, open).setup().get();
        TextView name = rp.findViewById(R.id.et_name);
        waitUntil(() -> name.getText().length() > 0);
        addDiseaseIn(rp, "高血压");
        click(rp.findViewById(R.id.tv_modify_med));
        // The herb picker is started for a result, and that same request intent is passed back in
        // receiveResult so the editor accepts the reply.
        Intent pick = shadowOf(rp).getNextStartedActivityForResult().intent;
        AddChineseMedActivity add = Robolectric.buildActivity(AddChineseMedActivity.class, pick).setup().get();
        // The count 15 typed here is later stored as sale_num.
        pickHerb(add, "黄芪").setText("15");
        click(add.findViewById(R.id.tv_right));
        // The picker sets its result when it finishes, so the code waits before reading
        // getResultIntent.
        waitUntil(add::isFinishing);
        shadowOf(rp).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView herbs = rp.findViewById(R.id.rv_cm_med);
        waitUntil(() -> herbs.getAdapter().getItemCount() == 1);
        click(rp.findViewById(R.id.rb_cm_usage_oral));
        ((TextView) rp.findViewById(R.id.tv_cm_way)).setText("水煎服");
        ((TextView) rp.findViewById(R.id.tv_cm_time)).setText("饭后");
        click(rp.findViewById(R.id.tv_cm_posts_7));
        screenshot(rp, "chinese-rp");
        click(rp.findViewById(R.id.btnSubmit));
        clickInDialog("确定");
        waitUntil(() -> prescriptions().size() == seeded + 1);
        JsonObject rx = prescriptions().get(seeded).getAsJsonObject();
        assertEquals(2, rx.get("kind").getAsInt());
        assertEquals("口服", rx.get("med_usage").getAsString());
        assertEquals(15, rx.getAsJsonArray("medicines").get(0).getAsJsonObject().get("sale_num").getAsInt());

        tapOperation(chat, "历史处方");
        HistoryPrescriptionActivity history = Robolectric.buildActivity(HistoryPrescriptionActivity.class, nextStarted(chat)).setup().get();
        RecyclerView list = history.findViewById(R.id.history_chinese_prescription_rv);
        waitUntil(() -> list.getChildCount() == 1);
        // Whitespace runs in the row text are collapsed to single spaces before comparing, so the
        // check only looks at the name and the grams.
        assertEquals("黄芪 15g", ((TextView) list.getChildAt(0).findViewById(R.id.chinese_med_tv)).getText().toString().replaceAll("\\s+", " "));
        click(list.getChildAt(0));
        // A prescription made from the history row is sent unchanged, so it must store the same
        // count as a second row.
        ConsultRpEditActivity again = Robolectric.buildActivity(ConsultRpEditActivity.class, nextStarted(history)).setup().get();
        RecyclerView herbs2 = again.findViewById(R.id.rv_cm_med);
        waitUntil(() -> herbs2.getAdapter().getItemCount() == 1);
        click(again.findViewById(R.id.btnSubmit));
        clickInDialog("确定");
        waitUntil(() -> prescriptions().size() == seeded + 2);
        assertEquals(15, prescriptions().get(seeded + 1).getAsJsonObject().getAsJsonArray("medicines").get(0).getAsJsonObject().get("sale_num").getAsInt());
    }

    /** The review-failed dialog's route: the stored Chinese prescription by order number, changed and sent back under that number. */
    @Test
    public void modifyAfterReview() throws Exception {
        startSignedIn();
        int seeded = prescriptions().size();
        Intent i = new Intent();
        i.putExtra("canExtendTime", false);
        i.putExtra("rpType", 2);
        // The order number selects the stored Chinese prescription; canExtendTime false and the
        // type extras go with this route.
        i.putExtra("order_no", "RX20240228000002");
        i.putExtra("prescription_type", 2);
        ConsultRpEditActivity rp = Robolectric.buildActivity(ConsultRpEditActivity.class, i).setup().get();
        RecyclerView herbs = rp.findViewById(R.id.rv_cm_med);
        // The editor loads the stored prescription's two herbs from the order number alone.
        waitUntil(() -> herbs.getAdapter().getItemCount() == 2);
        click(rp.findViewById(R.id.tv_modify_med));
        // On this route the herbs are locked, so the tap only shows this toast and opens no
        // picker.
        assertEquals("修改审核不通过处方时无法修改药品", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) rp.findViewById(R.id.et_remark)).setText("少量多次");
        screenshot(rp, "rp-modify");
        click(rp.findViewById(R.id.btnSubmit));
        // The usage is not restored with the stored prescription, so submit is refused until one
        // is chosen.
        assertEquals("请选择用法", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(rp.findViewById(R.id.rb_cm_usage_oral));
        click(rp.findViewById(R.id.btnSubmit));
        clickInDialog("确定");
        // The row at index 1 is expected to be the one this order number names. Sending it again
        // updates that row in place, which is why the count stays at seeded.
        waitUntil(() -> "少量多次".equals(prescriptions().get(1).getAsJsonObject().get("remark").getAsString()));
        assertEquals(seeded, prescriptions().size());
    }
}
