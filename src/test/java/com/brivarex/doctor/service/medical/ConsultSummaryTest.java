/*
 * Ends consultations through their summary dialogs and checks each result against the
 * consultations table. chat opens the chat screen through RouterNav with a consultation id and
 * builds it from the intent recorded on main. end finds the operation labelled 结束问诊, calls the
 * adapter's click listener directly and waits until a fragment of the requested sheet class shows
 * its dialog. tag waits for the six tag cells and clicks one by its label, and label finds a cell
 * again for colour checks. consultation and state read rows back fresh on each call, so the tests
 * can compare the state before and after a submit. takenPrescriptionOrder creates new orders, so
 * the prescription test does not reuse consultation 9003.
 */
package com.brivarex.doctor.service.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OperationBtnAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AddConfirmedDiseaseFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumFreeFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionPaySumFragment;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.PrescriptionSumFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The summary sheets that end a consultation, opened from the chat's end button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultSummaryTest extends AppRun {

    /**
     * A linear scan over the whole table; an unknown id fails the test instead of returning null.
     */
    private static JsonObject consultation(int id) throws Exception {
        for (JsonElement e : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no consultation " + id);
    }

    /**
     * The row is read again on each call, so a waitUntil lambda that uses this sees the server
     * change.
     */
    private static int state(int id) throws Exception {
        return consultation(id).get("state").getAsInt();
    }

    /** A patient's order of out_type 2 that doctor 501 takes. */
    private static int takenPrescriptionOrder(int specialFlag) throws Exception {
        // The JSON is built by string concatenation, and specialFlag goes in unquoted, so it lands
        // as a JSON number; the new order's id is read from data.id.
        int id = admin("POST", "/admin/orders", "{\"patient_name\":\"吴刚\",\"consultation_title\":\"复诊开药\","
                + "\"out_type\":2,\"special_flag\":" + specialFlag + ",\"consult_type\":1,\"patient_sex\":1,\"patient_age\":50}")
                .getAsJsonObject("data").get("id").getAsInt();
        // The order is assigned to doctor 501 before any chat opens, so the chat opens on an order
        // that is already taken.
        admin("POST", "/admin/orders/" + id + "/take", "{\"doctor_id\":501}");
        return id;
    }

    private static ConsultDtlRpActivity chat(MainActivity main, int consultId) throws Exception {
        Bundle b = new Bundle();
        b.putInt(ConsultDtlRpActivity.EXTRA_CONSULT_ID, consultId);
        RouterNav.go(main, "/app/ConsultDtlRpActivity", b);
        // nextStarted(main) supplies the intent that RouterNav started, and setup() brings the
        // chat to the resumed state.
        return Robolectric.buildActivity(ConsultDtlRpActivity.class, nextStarted(main)).setup().get();
    }

    /** Taps the chat's "结束问诊" operation and returns the sheet it shows. */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T end(ConsultDtlRpActivity chat, Class<T> sheet) throws Exception {
        RecyclerView ops = chat.findViewById(R.id.operation_btn_list);
        // The operation buttons may be unset or empty right after setup, so the search waits until
        // the adapter has at least one item.
        waitUntil(() -> ops.getAdapter() != null && ops.getAdapter().getItemCount() > 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ops.getAdapter();
        int end = -1;
        // The loop keeps the last match; if no item has the label, end stays -1 and the assertion
        // below fails.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("结束问诊".equals(((OperationBtnAdapter.OperationBtn) adapter.getItem(i)).getText())) end = i;
        }
        assertTrue(end >= 0);
        // The listener is called directly with a null view, so no item view needs to be laid out
        // or touched.
        adapter.getOnItemClickListener().onItemClick(adapter, null, end);
        // find is repeated in each poll because the sheet is added to the fragment manager only
        // after its transaction runs.
        waitUntil(() -> find(chat, sheet) != null && find(chat, sheet).getDialog() != null && find(chat, sheet).getDialog().isShowing());
        return find(chat, sheet);
    }

    /**
     * Returns the first instance among the activity's top-level fragments only; fragments held by
     * a sheet's child manager are not seen here.
     */
    private static <T extends Fragment> T find(ConsultDtlRpActivity chat, Class<T> type) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static TextView label(View root, String name) {
        // Only attached child views are inspected, so this works only after the tag list has laid
        // out its cells.
        RecyclerView tags = root.findViewById(R.id.rv_tag);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView t = tags.getChildAt(i).findViewById(R.id.tv_label);
            if (t.getText().toString().equals(name)) return t;
        }
        throw new AssertionError("no tag " + name);
    }

    private static void tag(View root, String name) throws Exception {
        RecyclerView tags = root.findViewById(R.id.rv_tag);
        // The sheet is expected to lay out six tag cells. The labels contain a line break, so
        // callers pass names such as "诊疗\n咨询".
        waitUntil(() -> tags.getChildCount() == 6);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i).findViewById(R.id.tv_label)).getText().toString().equals(name)) {
                click(tags.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** A consultation in service (out_type 0): diseases, advice with a quick reply, the property tag, preview, submit. */
    @Test
    public void consultationSummaryWithDiseasesAdviceAndTag() throws Exception {
        MainActivity main = startSignedIn();
        ConsultDtlRpActivity chat = chat(main, 9003);
        ConsultSumPayFragment sheet = end(chat, ConsultSumPayFragment.class);
        View root = sheet.getDialog().getWindow().getDecorView();
        // Submit starts disabled; it should enable only once a property tag is chosen.
        assertFalse(root.findViewById(R.id.btn_submit).isEnabled());

        click(root.findViewById(R.id.et_add_disease));
        // The disease picker goes into the sheet's child fragment manager, not the activity's, so
        // the wait checks both: absent from one, present in the other.
        waitUntil(() -> find(chat, AddConfirmedDiseaseFragment.class) == null
                && sheet.getChildFragmentManager().getFragments().size() > 0);
        AddConfirmedDiseaseFragment diseases = (AddConfirmedDiseaseFragment) sheet.getChildFragmentManager().getFragments().get(0);
        waitUntil(() -> diseases.getDialog() != null && diseases.getDialog().isShowing());
        View picker = diseases.getDialog().getWindow().getDecorView();
        ((EditText) picker.findViewById(R.id.et_input)).setText("高血压");
        RecyclerView found = picker.findViewById(R.id.rv_list);
        // Search results for the typed text arrive asynchronously; the first result is then
        // chosen.
        waitUntil(() -> found.getChildCount() > 0);
        click(found.getChildAt(0));
        RecyclerView chosen = root.findViewById(R.id.rv_confirmed_disease);
        // One chosen disease makes the confirmed list hold exactly one item.
        waitUntil(() -> chosen.getAdapter().getItemCount() == 1);

        ((EditText) root.findViewById(R.id.et_advice)).setText("低盐饮食。");
        click(root.findViewById(R.id.tv_use_quick));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The quick-reply screen is started with EXTRA_FROM set to KEY_FORM_SUM, and the test
        // builds that activity from the same intent.
        assertEquals(QuickReplyActivity.KEY_FORM_SUM, pick.getIntExtra(QuickReplyActivity.EXTRA_FROM, 0));
        QuickReplyActivity replies = Robolectric.buildActivity(QuickReplyActivity.class, pick).setup().get();
        RecyclerView rv = replies.findViewById(R.id.rv_quick_reply);
        waitUntil(() -> rv.getChildCount() == 2);
        click(rv.getChildAt(0).findViewById(R.id.use_btn));
        // The chosen reply is appended to the advice already typed: "低盐饮食。" followed by
        // "请按时服药，如有不适及时就医。" gives the full sentence checked here.
        assertEquals("低盐饮食。请按时服药，如有不适及时就医。", ((EditText) root.findViewById(R.id.et_advice)).getText().toString());
        // Diseases and advice are still not enough to enable submit without a tag.
        assertFalse(root.findViewById(R.id.btn_submit).isEnabled());

        tag(root, "诊疗\n咨询");
        assertTrue(root.findViewById(R.id.btn_submit).isEnabled());
        // the selected tag reads: its text on a fill of another colour
        waitUntil(() -> label(root, "诊疗\n咨询").getCurrentTextColor() == Color.WHITE);
        // The background is cast to GradientDrawable, and its fill must differ from the white
        // text.
        assertTrue(((GradientDrawable) label(root, "诊疗\n咨询").getBackground()).getColor().getDefaultColor() != Color.WHITE);
        screenshot(root, "summary-input");
        click(root.findViewById(R.id.btn_submit));
        // The first submit only shows the preview page, which lists the tag text without its line
        // break.
        assertEquals(View.VISIBLE, root.findViewById(R.id.page_assert).getVisibility());
        assertEquals("诊疗咨询", ((TextView) root.findViewById(R.id.tv_assert_tags)).getText().toString());
        // Nothing is sent at the preview stage, so the state is still 30.
        assertEquals(30, state(9003));
        // The finish button on the preview page is what sends the summary; the state then becomes
        // 50.
        click(root.findViewById(R.id.btn_assert_finish));
        waitUntil(() -> state(9003) == 50);
        JsonObject c = consultation(9003);
        // The 诊疗咨询 tag is stored as consult_property 1, and the advice and disease fields carry
        // what was entered above.
        assertEquals(1, c.get("consult_property").getAsInt());
        assertEquals("低盐饮食。请按时服药，如有不适及时就医。", c.get("advice").getAsString());
        assertTrue(c.get("disease").getAsString().contains("高血压"));
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Prescription orders (out_type 2): the plain sheet needs a summary; the 看病开药 sheet sends diseases, advice and tag. */
    @Test
    public void prescriptionOrderSummaries() throws Exception {
        // special_flag 0 leads end to a PrescriptionSumFragment, and 5 leads it to a
        // PrescriptionPaySumFragment, as the two end calls below expect.
        int plain = takenPrescriptionOrder(0), o2o = takenPrescriptionOrder(5);
        MainActivity main = startSignedIn();

        ConsultDtlRpActivity chat = chat(main, plain);
        PrescriptionSumFragment sheet = end(chat, PrescriptionSumFragment.class);
        View root = sheet.getDialog().getWindow().getDecorView();
        // Submitting with no summary chosen shows the "请输入问诊小结" prompt.
        click(root.findViewById(R.id.btnSubmit));
        assertEquals("请输入问诊小结", ShadowToast.getTextOfLatestToast());
        // The pause after each radio click comes before the next submit; choosing rb_other alone
        // still gives the same prompt.
        click(root.findViewById(R.id.rb_other));
        Thread.sleep(300);
        click(root.findViewById(R.id.btnSubmit));
        assertEquals("请输入问诊小结", ShadowToast.getTextOfLatestToast());
        // Neither refused submit changed the order's state.
        assertEquals(30, state(plain));
        // rb_not_resp supplies a summary; its text "患者未回复" is what the server stores.
        click(root.findViewById(R.id.rb_not_resp));
        Thread.sleep(300);
        click(root.findViewById(R.id.btnSubmit));
        waitUntil(() -> state(plain) == 50);
        assertEquals("患者未回复", consultation(plain).get("summary").getAsString());

        // The same signed-in main screen opens the second order's chat.
        ConsultDtlRpActivity chat2 = chat(main, o2o);
        PrescriptionPaySumFragment pay = end(chat2, PrescriptionPaySumFragment.class);
        View root2 = pay.getDialog().getWindow().getDecorView();
        ((EditText) root2.findViewById(R.id.et_advice)).setText("按时服药");
        tag(root2, "药事\n咨询");
        click(root2.findViewById(R.id.btn_submit));
        waitUntil(() -> state(o2o) == 50);
        // The 药事咨询 tag is stored as consult_property 3, with the typed advice.
        assertEquals(3, consultation(o2o).get("consult_property").getAsInt());
        assertEquals("按时服药", consultation(o2o).get("advice").getAsString());
    }

    /** The free sheet: without a property tag the stand-in refuses; the invalid tag sends its reason. */
    @Test
    public void freeSummaryNeedsItsTag() throws Exception {
        MainActivity main = startSignedIn();
        ConsultDtlRpActivity chat = chat(main, 9003);
        // The free sheet is shown directly on the chat's fragment manager with these arguments
        // instead of through end.
        ConsultSumFreeFragment sheet = ConsultSumFreeFragment.newInstance(0, 9003, 0);
        sheet.show(chat.getSupportFragmentManager(), null);
        waitUntil(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        View root = sheet.getDialog().getWindow().getDecorView();
        click(root.findViewById(R.id.btn_submit));
        // Submitting without a tag shows some non-empty toast; the test does not check its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && !"".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit leaves the state at 30 and keeps the dialog open.
        assertEquals(30, state(9003));
        assertTrue(sheet.getDialog().isShowing());
        tag(root, "无效\n问诊");
        Thread.sleep(300);
        click(root.findViewById(R.id.btn_submit));
        waitUntil(() -> state(9003) == 50);
        // The 无效问诊 tag gives consult_property 0 and stores the tag text, without its line break,
        // as invalid_consult_reason.
        assertEquals(0, consultation(9003).get("consult_property").getAsInt());
        assertEquals("无效问诊", consultation(9003).get("invalid_consult_reason").getAsString());
    }
}
