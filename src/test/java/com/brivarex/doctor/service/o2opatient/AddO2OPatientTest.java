package com.brivarex.doctor.service.o2opatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivarex.doctor.service.event.RouterHub;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddO2OPatientTest extends AppRun {

    private static final int CONSULT = 9003;

    /**
     * Opens the form by its route with the bundle the O2O patient dialog of the chat sends (given the screen as
     * context: without one ARouter keeps the context of the first test's application).
     */
    private static AddO2OPatientActivity open(MainActivity main) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_consult_id", CONSULT);
        ARouter.getInstance().build(RouterHub.APP_ADD_O2O_PATIENT).with(bundle).navigation(main);
        return Robolectric.buildActivity(AddO2OPatientActivity.class, nextStarted(main)).setup().get();
    }

    private static void type(AddO2OPatientActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String save(AddO2OPatientActivity a) {
        ShadowToast.reset();
        click(a.findViewById(R.id.save_btn));
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonArray o2oPatients() throws Exception {
        for (JsonElement e : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == CONSULT) return c.has("o2o_patients") ? c.getAsJsonArray("o2o_patients") : new JsonArray();
        }
        throw new AssertionError();
    }

    @Test
    public void addAdultPatient() throws Exception {
        AddO2OPatientActivity a = open(startSignedIn());
        type(a, R.id.name_et, "王小明");
        type(a, R.id.identity_no_et, "110101199004020016");
        assertEquals(View.GONE, a.findViewById(R.id.guardian_info_wrapper).getVisibility());
        click(a.findViewById(R.id.save_btn));
        waitUntil(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject p = o2oPatients().get(0).getAsJsonObject();
        assertEquals("王小明", p.get("patient_name").getAsString());
        assertEquals("110101199004020016", p.get("identity_no").getAsString());
    }

    /** IdentityNoUtils' checks: a wrong check digit, a child of 6 or younger without a grown-up guardian; then a number already added. */
    @Test
    public void identityAndGuardianChecks() throws Exception {
        MainActivity main = startSignedIn();
        AddO2OPatientActivity a = open(main);
        type(a, R.id.name_et, "刘小小");
        type(a, R.id.identity_no_et, "110101199004020017");
        assertEquals("就诊人身份证号码格式错误，请重新检查确认", save(a));

        type(a, R.id.identity_no_et, "11010120220501002X");
        assertEquals(View.VISIBLE, a.findViewById(R.id.guardian_info_wrapper).getVisibility());
        assertEquals("就诊人为6周岁及以下儿童，监护人姓名不能为空", save(a));
        type(a, R.id.guardian_name_et, "刘大");
        type(a, R.id.guardian_identity_no_et, "110101201003010035");
        assertEquals("监护人必须年满十八周岁", save(a));
        assertEquals(0, o2oPatients().size());

        type(a, R.id.guardian_identity_no_et, "110101198506010040");
        click(a.findViewById(R.id.save_btn));
        waitUntil(a::isFinishing);
        assertEquals("刘大", o2oPatients().get(0).getAsJsonObject().get("guardian_name").getAsString());

        AddO2OPatientActivity again = open(main);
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
