/*
 * Drives the add-O2O-patient form end to end under Robolectric, against the backend that AppRun's
 * admin calls reach. Orders are created and taken through admin POSTs, and the signed-in main
 * screen opens the chat or the form by route. The test types into the form's fields and clicks
 * save, then reads the result from the toast, from the activity finishing and from the
 * consultation's o2o_patients array fetched back. open must be given the main screen so that
 * nextStarted can pick up the intent ARouter started. identityAndGuardianChecks asserts zero and
 * then one patient on consultation 9003, so it expects that consultation to start with none.
 */
package com.brivarex.doctor.service.o2opatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.event.RouterHub;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.O2OOrderSetPatientDialog;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddO2OPatientTest extends AppRun {

    /**
     * Consultation used when a test does not create its own order; identityAndGuardianChecks adds
     * its patients here.
     */
    private static final int CONSULT = 9003;

    /**
     * Opens the form by its route with the bundle the O2O patient dialog of the chat sends (given the screen as
     * context: without one ARouter keeps the context of the first test's application).
     */
    private static AddO2OPatientActivity open(MainActivity main, int consultId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_consult_id", consultId);
        // navigation(main) starts the form from the main screen, so nextStarted(main) returns that
        // intent. The form is built from that intent and so reads the extra_consult_id the route
        // carried.
        ARouter.getInstance().build(RouterHub.APP_ADD_O2O_PATIENT).with(bundle).navigation(main);
        return Robolectric.buildActivity(AddO2OPatientActivity.class, nextStarted(main)).setup().get();
    }

    private static void type(AddO2OPatientActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Resets the toast record before clicking, so the text returned comes from this click and not
     * from an earlier one. It reads the toast right after the click, so it suits checks that
     * refuse at once; successful saves are clicked directly and awaited with
     * waitUntil(isFinishing).
     */
    private static String save(AddO2OPatientActivity a) {
        ShadowToast.reset();
        click(a.findViewById(R.id.save_btn));
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonArray o2oPatients() throws Exception {
        return o2oPatients(CONSULT);
    }

    /**
     * Scans each consultation the admin table returns for this id. A match without an o2o_patients
     * key counts as an empty list, and an id that is not found fails the test.
     */
    private static JsonArray o2oPatients(int consultId) throws Exception {
        for (JsonElement e : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == consultId) return c.has("o2o_patients") ? c.getAsJsonArray("o2o_patients") : new JsonArray();
        }
        throw new AssertionError();
    }

    /** The chat of a 看病开药 order asks for the patient; one added lists with the sex and age of the ID number and, chosen, heads the chat. */
    @Test
    public void addAdultPatient() throws Exception {
        // Seeds a fresh order, then takes it as doctor 501 through the take endpoint before the
        // app opens its chat.
        int id = admin("POST", "/admin/orders", "{\"patient_name\":\"吴芳\",\"consultation_title\":\"复诊开药\","
                + "\"out_type\":2,\"special_flag\":5,\"consult_type\":1,\"patient_sex\":2,\"patient_age\":50}")
                .getAsJsonObject("data").get("id").getAsInt();
        admin("POST", "/admin/orders/" + id + "/take", "{\"doctor_id\":501}");
        MainActivity main = startSignedIn();
        Bundle b = new Bundle();
        b.putInt(ConsultDtlRpActivity.EXTRA_CONSULT_ID, id);
        RouterNav.go(main, "/app/ConsultDtlRpActivity", b);
        ConsultDtlRpActivity chat = Robolectric.buildActivity(ConsultDtlRpActivity.class, nextStarted(main)).setup().get();
        // Opening this order's chat raises O2OOrderSetPatientDialog by itself. The dialog is kept
        // so its list can be checked after the form saves.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof O2OOrderSetPatientDialog);
        Dialog pick = ShadowDialog.getLatestDialog();

        // The form is opened with this order's id while the picker dialog is still showing.
        AddO2OPatientActivity a = open(main, id);
        type(a, R.id.name_et, "王小明");
        type(a, R.id.identity_no_et, "110101199004020016");
        // With an adult's number the guardian fields stay hidden, so saving needs only a name and
        // an ID number.
        assertEquals(View.GONE, a.findViewById(R.id.guardian_info_wrapper).getVisibility());
        click(a.findViewById(R.id.save_btn));
        // The save is asynchronous: the form finishes only after the backend accepts it, and only
        // then is the success toast asserted.
        waitUntil(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new order's first o2o_patients entry is the one just saved, stored with the typed
        // number.
        assertEquals("110101199004020016", o2oPatients(id).get(0).getAsJsonObject().get("identity_no").getAsString());

        // The expected age is taken from today's date, so the check holds in any year; a run the
        // day before the 2 April birthday counts one year fewer than a run on it.
        int age = Period.between(LocalDate.of(1990, 4, 2), LocalDate.now()).getYears();
        RecyclerView rv = pick.findViewById(R.id.patient_info_rv);
        // The dialog's list reloads after the save; waiting for one item makes sure the new
        // patient has arrived.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at a fixed 720 by 1280 before getChildAt(0) is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        assertEquals("王小明 （男 | " + age + "岁）", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_patient_info)).getText().toString());
        // Selecting the row and confirming passes the choice to the chat, whose header then shows
        // the sex and age without the name.
        click(rv.getChildAt(0).findViewById(R.id.patient_info_wrapper));
        click(pick.findViewById(R.id.confirm_btn));
        TextView intro = chat.findViewById(R.id.tv_patient_intro);
        waitUntil(() -> ("（男 | " + age + "岁）").equals(intro.getText().toString()));
    }

    /** IdentityNoUtils' checks: a wrong check digit, a child of 6 or younger without a grown-up guardian; then a number already added. */
    @Test
    public void identityAndGuardianChecks() throws Exception {
        MainActivity main = startSignedIn();
        AddO2OPatientActivity a = open(main, CONSULT);
        type(a, R.id.name_et, "刘小小");
        // This number differs from the adult's only in its last digit, so the refusal comes from
        // that digit alone.
        type(a, R.id.identity_no_et, "110101199004020017");
        assertEquals("就诊人身份证号码格式错误，请重新检查确认", save(a));

        // A child's number reveals the guardian fields as soon as it is typed, before any save.
        type(a, R.id.identity_no_et, "11010120220501002X");
        assertEquals(View.VISIBLE, a.findViewById(R.id.guardian_info_wrapper).getVisibility());
        // The empty guardian name is checked first; the guardian's own number is checked only once
        // a name is given.
        assertEquals("就诊人为6周岁及以下儿童，监护人姓名不能为空", save(a));
        type(a, R.id.guardian_name_et, "刘大");
        type(a, R.id.guardian_identity_no_et, "110101201003010035");
        // The guardian number passes the format check but belongs to someone under eighteen. None
        // of the refused saves reached the backend, as the empty list shows.
        assertEquals("监护人必须年满十八周岁", save(a));
        assertEquals(0, o2oPatients().size());

        // An adult guardian's number lets the save through, and the form finishing marks that it
        // was stored.
        type(a, R.id.guardian_identity_no_et, "110101198506010040");
        click(a.findViewById(R.id.save_btn));
        waitUntil(a::isFinishing);
        assertEquals("刘大", o2oPatients().get(0).getAsJsonObject().get("guardian_name").getAsString());

        // A second form with the same patient number passes the local checks above, yet the save
        // is refused. The form still finishes, but with the duplicate toast instead of success,
        // and the list stays at one.
        AddO2OPatientActivity again = open(main, CONSULT);
        type(again, R.id.name_et, "刘小小");
        type(again, R.id.identity_no_et, "11010120220501002X");
        type(again, R.id.guardian_name_et, "刘大");
        type(again, R.id.guardian_identity_no_et, "110101198506010040");
        click(again.findViewById(R.id.save_btn));
        waitUntil(again::isFinishing);
        assertEquals("该身份证号就诊人已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, o2oPatients().size());
    }
}
