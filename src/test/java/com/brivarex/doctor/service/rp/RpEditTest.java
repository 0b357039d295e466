/*
 * Drives the western prescription editor end to end under Robolectric, tapping the same views a
 * doctor would. The helpers open a seeded consultation's chat, follow its confirm button into
 * RpEditActivity, and fill the editor in a fixed order: disease, drug, count, then preview or
 * submit. Each picker is built as its own activity or found as the dialog on screen, and its
 * result is handed back to the editor by hand. prescriptions() reads the server's prescriptions
 * table through admin, so each test compares row counts taken before and after. Other prescription
 * tests reuse these static helpers.
 */
package com.brivarex.doctor.service.rp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpPreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The western prescription editor reached from a consultation's chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RpEditTest extends AppRun {

    /** Signs in and opens the chat of a seeded consultation as its list does, once it has loaded (the editors take the patient from it). */
    public static ConsultDtlRpActivity openConsult(int id) throws Exception {
        startSignedIn();
        Intent i = new Intent();
        i.putExtra(ConsultDtlRpActivity.EXTRA_CONSULT_ID, id);
        ConsultDtlRpActivity chat = Robolectric.buildActivity(ConsultDtlRpActivity.class, i).setup().get();
        TextView patient = chat.findViewById(R.id.tv_patient_name);
        // The chat loads the consultation asynchronously, and the editors take the patient from
        // it, so nothing is launched until the patient name has text.
        waitUntil(() -> patient.getText().length() > 0);
        return chat;
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // The search is depth-first and pre-order, so when several views carry the same text, the
        // first in child order wins. contentEquals compares the shown CharSequence, so styled text
        // still matches. The method returns null when nothing matches, and callers hand that
        // result straight to click.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static Dialog latestDialog() throws Exception {
        // The dialog must be both recorded and still showing, so a dialog dismissed earlier in the
        // test is never returned as the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(String text) throws Exception {
        // The whole decor view is searched, so the label must be unique inside that dialog; "确定"
        // is the confirm label these tests press.
        click(withText(latestDialog().getWindow().getDecorView(), text));
    }

    static RpEditActivity openRpEdit() throws Exception {
        ConsultDtlRpActivity chat = openConsult(9003);
        click(chat.findViewById(R.id.btn_rp_confirm));
        // The editor is built from the intent the chat really started, so it carries the chat's
        // extras, including the consultation.
        RpEditActivity rp = Robolectric.buildActivity(RpEditActivity.class, nextStarted(chat)).setup().get();
        TextView name = rp.findViewById(R.id.et_name);
        // The name field fills only after the editor has loaded the patient; later steps depend on
        // that load.
        waitUntil(() -> name.getText().length() > 0);
        return rp;
    }

    /** Picks the catalogue drug in the old picker (RpDrugSelectActivity) and hands the result back to the editor. */
    static void pickDrug(RpEditActivity rp, String key) throws Exception {
        click(rp.findViewById(R.id.tv_add_drug));
        Intent pick = nextStarted(rp);
        // Fails early if the add-drug button leads anywhere other than the old picker.
        assertEquals(RpDrugSelectActivity.class.getName(), pick.getComponent().getClassName());
        RpDrugSelectActivity select = Robolectric.buildActivity(RpDrugSelectActivity.class, pick).setup().get();
        ((TextView) select.findViewById(R.id.et_search)).setText(key);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The search key must narrow the list to exactly one row, both in the adapter and laid
        // out, so child 0 is the wanted drug.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.iv_add));
        click(select.findViewById(R.id.tv_submit));
        assertTrue(select.isFinishing());
        // Separately built activities do not pass results to each other, so the picker's result
        // intent is delivered to the editor by hand, paired with the original request intent.
        shadowOf(rp).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // Idling the main looper lets the editor handle the result and refresh its drug rows
        // before the caller reads them.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Searches the disease sheet (AddConfirmedDiseaseFragment) and taps the found disease. */
    static void addDisease(RpEditActivity rp, String key) throws Exception {
        addDiseaseIn(rp, key);
    }

    static void addDiseaseIn(androidx.fragment.app.FragmentActivity rp, String key) throws Exception {
        click(rp.findViewById(R.id.tv_add_confirmed_disease));
        waitUntil(() -> !rp.getSupportFragmentManager().getFragments().isEmpty());
        // The sheet is taken as the first fragment in the support manager; this only holds while
        // the activity hosts no other fragment.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) rp.getSupportFragmentManager().getFragments().get(0);
        View root = sheet.getDialog().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.et_input)).setText(key);
        RecyclerView list = root.findViewById(R.id.rv_list);
        waitUntil(() -> list.getChildCount() > 0);
        screenshot(root, "rp-disease");
        // The first result row is tapped, so the key must put the wanted disease first.
        click(list.getChildAt(0));
        RecyclerView diseases = rp.findViewById(R.id.rv_confirmed_disease);
        // Waits for exactly one confirmed disease, so a second call on the same editor would never
        // see its wait satisfied.
        waitUntil(() -> diseases.getAdapter().getItemCount() == 1);
    }

    static com.google.gson.JsonArray prescriptions() throws Exception {
        // The tests rely on new rows being appended, so a row stored after taking size() n is read
        // at index n.
        return admin("GET", "/admin/tables/prescriptions", null).getAsJsonArray("data");
    }

    /** Sets the drug row's count through its picker (first count and unit offered). */
    static void setCount(RpEditActivity rp) throws Exception {
        RecyclerView drugs = rp.findViewById(R.id.rv_rp_drug);
        waitUntil(() -> drugs.getChildCount() > 0);
        click(drugs.getChildAt(0).findViewById(R.id.tv_count));
        // Accepting the dialog unchanged keeps its defaults, which are the first count and unit
        // offered.
        clickInDialog("确定");
    }

    /** Disease, drug, count, custom days and an allergy the drug warns of, previewed and confirmed there: the stand-in's warning (rc 2001) shows, confirming it stores the prescription. */
    @Test
    public void writeAndSubmitFromConsultation() throws Exception {
        int seeded = prescriptions().size();
        RpEditActivity rp = openRpEdit();
        addDisease(rp, "高血压");
        pickDrug(rp, "阿莫西林");
        RecyclerView drugs = rp.findViewById(R.id.rv_rp_drug);
        assertEquals(1, drugs.getAdapter().getItemCount());
        click(rp.findViewById(R.id.btnSubmit));
        // The drug row has no count yet, so submit is refused with this toast and nothing is sent.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        setCount(rp);
        // custom days: text that is no number is refused and the entry stays open
        click(drugs.getChildAt(0).findViewById(R.id.tv_day));
        // The matched TextView sits inside its row, so its parent, the clickable row, receives the
        // click.
        click((View) withText(latestDialog().findViewById(R.id.rv_content), "自定义").getParent());
        Dialog days = latestDialog();
        ((TextView) days.findViewById(R.id.et_days)).setText(".");
        click(days.findViewById(R.id.btn_confirm));
        // "." is text but not a number from 1 to 30, so the entry is refused and the dialog stays
        // open for the valid value that follows.
        assertEquals("请输入1~30之间的天数", ShadowToast.getTextOfLatestToast());
        assertTrue(days.isShowing());
        ((TextView) days.findViewById(R.id.et_days)).setText("12");
        click(days.findViewById(R.id.btn_confirm));
        click(rp.findViewById(R.id.rb_allergies_with));
        ((TextView) rp.findViewById(R.id.et_allergies)).setText("青霉素");
        screenshot(rp, "rp-edit");
        click(rp.findViewById(R.id.btnPreview));
        RpPreviewActivity preview = Robolectric.buildActivity(RpPreviewActivity.class, nextStarted(rp)).setup().get();
        assertEquals("赵敏", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.rv_rp)).getAdapter().getItemCount());
        screenshot(preview, "rp-preview");
        click(preview.findViewById(R.id.btnSubmit));
        // The first confirm sends the prescription. The server answers with a warning quoting the
        // typed allergy, and the row count stays at seeded until the second confirm accepts that
        // warning.
        clickInDialog("确定");
        waitUntil(() -> ((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString().contains("青霉素过敏"));
        assertEquals(seeded, prescriptions().size());
        clickInDialog("确定");
        waitUntil(() -> prescriptions().size() == seeded + 1);
        JsonObject rx = prescriptions().get(seeded).getAsJsonObject();
        assertEquals("阿莫西林胶囊", rx.getAsJsonArray("medicines").get(0).getAsJsonObject().get("med_name").getAsString());
        // use_days is stored as a string and matches the custom 12 typed above, not a preset.
        assertEquals("12", rx.getAsJsonArray("medicines").get(0).getAsJsonObject().get("use_days").getAsString());
        // The search key stands in the editor, but the full disease name from the catalogue is
        // what is stored.
        assertEquals("原发性高血压", rx.getAsJsonArray("patient_disease").get(0).getAsString());
        waitUntil(rp::isFinishing);
    }

    /** Leaving with a name typed keeps the draft in the local tables; the editor opened again shows it. Without a disease nothing is sent. */
    @Test
    public void draftIsRestoredAfterClosing() throws Exception {
        int seeded = prescriptions().size();
        RpEditActivity rp = openRpEdit();
        click(rp.findViewById(R.id.btnSubmit));
        assertEquals("请添加确诊疾病", ShadowToast.getTextOfLatestToast());
        addDisease(rp, "高血压");
        pickDrug(rp, "氨溴索");
        ((TextView) rp.findViewById(R.id.et_remark)).setText("多喝水");
        // Backing out with fields filled saves the draft locally before the editor finishes.
        rp.onBackPressed();
        waitUntil(rp::isFinishing);

        // Reusing the first editor's intent opens the same consultation, whose draft then fills
        // remark, drug and disease.
        RpEditActivity again = Robolectric.buildActivity(RpEditActivity.class, rp.getIntent()).setup().get();
        TextView remark = again.findViewById(R.id.et_remark);
        waitUntil(() -> "多喝水".equals(remark.getText().toString()));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_rp_drug)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_confirmed_disease)).getAdapter().getItemCount());
        // An unchanged row count shows that the draft never reached the server.
        assertEquals(seeded, prescriptions().size());
    }
}
