/*
 * Tests the medication-guide flow from the submit screen, through the add-medicine screen, to the
 * server's prescriptions table. Medicines are found by department and disease, or by keyword or
 * mnemonic. Adding one that conflicts with a medicine already picked, or that is unsuited to the
 * patient, shows a confirmation dialog first. The first test opens the submit screen from
 * consultation 9003's chat and checks that the saved guide holds both medicines; the second starts
 * it directly for another patient and declines the warning.
 */
package com.brivarex.doctor.service.medguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.rp.RpEditTest;
import com.brivarex.doctor.service.rp.RpHistoryTest;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideAddMedicineActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideMedicineDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideSubmitActivity;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MedGuideTest extends AppRun {

    /**
     * The consultation whose chat is opened, and whose saved guide is looked up by consult_id.
     */
    private static final int CONSULT = 9003;

    /**
     * Lays the list out at exactly 1080 by 5000 so its rows exist, then collects the text of view
     * id from each child that has it.
     */
    static List<String> texts(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    /**
     * Returns the first child whose view id has exactly this text, or fails with the texts that
     * were found.
     */
    static View row(RecyclerView rv, int id, String text) {
        texts(rv, id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(rv, id));
    }

    private static MedGuideAddMedicineActivity openAdd(MedGuideSubmitActivity submit) throws Exception {
        click(submit.findViewById(R.id.add_med_btn));
        return Robolectric.buildActivity(MedGuideAddMedicineActivity.class, nextStarted(submit)).setup().get();
    }

    /**
     * Fails unless the latest dialog is showing, then returns its view with this id.
     */
    private static TextView dialogButton(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.findViewById(id);
    }

    /** From the chat's 用药指导: departments and diseases, a disease's medicines, a conflict confirmed, submitted. */
    @Test
    public void medGuideByDiseaseWithSafetyWarningAndSubmit() throws Exception {
        // The chat's operation menu entry starts the submit screen; its controller is kept so the
        // screen can be paused and resumed later.
        ConsultDtlRpActivity chat = RpEditTest.openConsult(CONSULT);
        RpHistoryTest.tapOperation(chat, "用药指导");
        ActivityController<MedGuideSubmitActivity> ctl = Robolectric.buildActivity(MedGuideSubmitActivity.class, nextStarted(chat)).setup();
        MedGuideSubmitActivity submit = ctl.get();
        assertEquals("赵敏", ((TextView) submit.findViewById(R.id.tv_patient_name)).getText().toString());
        // Submitting with no medicines only shows this toast.
        click(submit.findViewById(R.id.submit_btn));
        assertEquals("药品列表不能为空", ShadowToast.getTextOfLatestToast());

        MedGuideAddMedicineActivity add = openAdd(submit);
        RecyclerView depts = add.findViewById(R.id.department_rv), diseases = add.findViewById(R.id.disease_rv);
        // Both lists load asynchronously; the first department's diseases are shown before any
        // department is picked.
        waitUntil(() -> depts.getChildCount() == 2 && diseases.getChildCount() == 2);
        waitUntil(() -> texts(depts, R.id.category_name_tv).equals(Arrays.asList("呼吸内科", "心血管内科")));
        assertEquals(Arrays.asList("急性支气管炎", "上呼吸道感染"), texts(diseases, R.id.disease_tv));
        // Picking a department replaces the disease list with that department's diseases.
        click(row(depts, R.id.category_name_tv, "心血管内科"));
        assertEquals(Arrays.asList("高血压"), texts(diseases, R.id.disease_tv));
        click(row(depts, R.id.category_name_tv, "呼吸内科"));
        // Picking a disease fills the search results with its medicines.
        click(row(diseases, R.id.disease_tv, "上呼吸道感染"));
        RecyclerView found = add.findViewById(R.id.search_result_rv);
        waitUntil(() -> found.getChildCount() == 2);
        waitUntil(() -> texts(found, R.id.tv_name).equals(Arrays.asList("沐舒坦", "右美沙芬")));

        click(row(found, R.id.tv_name, "沐舒坦").findViewById(R.id.btn_add_med_guide));
        waitUntil(() -> "已选1种药品".equals(((TextView) add.findViewById(R.id.tv_selected_amount)).getText().toString()));
        // The dialog shown before is kept, so the wait can tell the new conflict dialog apart from
        // an earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(found, R.id.tv_name, "右美沙芬").findViewById(R.id.btn_add_med_guide));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog() != before);
        // The message is the conflict text, then "；, ", then the confirmation question.
        assertEquals("氨溴索口服溶液与右美沙芬片不宜同用；, 是否确认添加该药到药单",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The right button confirms, and the count rises from 1 to 2.
        click(dialogButton(R.id.btn_right));
        assertEquals("已选2种药品", ((TextView) add.findViewById(R.id.tv_selected_amount)).getText().toString());

        // Tapping a row outside its add button opens the medicine's detail screen.
        click(row(found, R.id.tv_name, "右美沙芬"));
        MedGuideMedicineDetailActivity detail = Robolectric.buildActivity(MedGuideMedicineDetailActivity.class, nextStarted(add)).setup().get();

        // The submit screen is paused and resumed before its list is read; it must then hold one
        // row for each of the 2 medicines picked.
        ctl.pause().resume();
        ViewGroup list = submit.findViewById(R.id.medicine_list_layout);
        assertEquals(2, list.getChildCount());
        click(submit.findViewById(R.id.submit_btn));
        // Submitting asks for confirmation, and the screen finishes once the right button is
        // pressed.
        click(dialogButton(R.id.btn_right));
        waitUntil(submit::isFinishing);
        JsonObject guide = null;
        // The rows are scanned for one whose consult_id is CONSULT; rows without that field are
        // skipped, and the last match wins.
        for (JsonElement e : admin("GET", "/admin/tables/prescriptions", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().has("consult_id") && e.getAsJsonObject().get("consult_id").getAsInt() == CONSULT) guide = e.getAsJsonObject();
        }
        // If no row matched, guide stays null and this line throws NullPointerException.
        assertEquals(2, guide.getAsJsonArray("medicines").size());
    }

    /** Search by keyword or mnemonic; a key nothing matches shows the empty view; a medicine unsuited to a child warns first. */
    @Test
    public void keywordSearchEmptyResultAndChildWarning() throws Exception {
        MainActivity main = startSignedIn();
        MedGuideSubmitActivity submit = Robolectric.buildActivity(MedGuideSubmitActivity.class,
                MedGuideSubmitActivity.getLauncherIntent(main, 9002, "刘小宝", 2, 4, 1)).setup().get();
        MedGuideAddMedicineActivity add = Robolectric.buildActivity(MedGuideAddMedicineActivity.class, nextStarted(submit)).setup().get();
        EditText search = add.findViewById(R.id.et_search);
        RecyclerView found = add.findViewById(R.id.search_result_rv);
        // A key that matches nothing shows the empty view instead of results.
        search.setText("不存在的药");
        waitUntil(() -> add.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Mnemonic letters find the same medicine as its name.
        search.setText("ymsf");
        waitUntil(() -> texts(found, R.id.tv_name).equals(Arrays.asList("右美沙芬")));
        click(row(found, R.id.tv_name, "右美沙芬").findViewById(R.id.btn_add_med_guide));
        // For this patient the first dialog gives only the age warning.
        assertEquals("右美沙芬片不适用于12岁以下患者",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The left button of the warning does not end the flow: a second dialog follows, with the
        // warning, "；, " and the confirmation question.
        click(dialogButton(R.id.btn_left));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString().startsWith("右美沙芬片不适用于12岁以下患者；, 是否确认"));
        // Declining the second dialog adds nothing, so the selected-amount text stays empty.
        click(dialogButton(R.id.btn_left));
        assertEquals("", ((TextView) add.findViewById(R.id.tv_selected_amount)).getText().toString());
    }
}
