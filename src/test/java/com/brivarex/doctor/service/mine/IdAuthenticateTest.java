/*
 * Fills the identity authentication form as a new user and submits it. It then follows the audit
 * through a rejection, a resubmission that replaces one picture, and an approval. Text rows are
 * filled through input dialogs. The city and department pickers run as separately built activities
 * whose results are handed back with receiveResult, and pickPicture supplies five distinct
 * pictures. submit resets toasts and waits for an expected one; this is how each check and server
 * reply is observed. MineTest.doctor reads the stored record that confirms what was sent.
 */
package com.brivarex.doctor.service.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.consult.ImageUploadTest;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.choosecity.ChooseCityActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationPassActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.IdAuthenticateActivity;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The identity authentication form, its pickers and picture uploads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdAuthenticateTest extends AppRun {

    /** Taps a row, types into the input dialog it opens and confirms. */
    private static void input(Activity a, int row, String text) {
        // The dialog is the latest one shown, so the row tap must come immediately before it is
        // read.
        click(a.findViewById(row));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_str)).setText(text);
        click(d.findViewById(R.id.btn_confirm));
    }

    /**
     * Resetting first keeps an older toast with the same text from satisfying the wait.
     */
    private static void submit(Activity a, String toast) throws Exception {
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_edit_submit));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the item at a position of a list once it is laid out. */
    private static void clickItem(RecyclerView rv, int position) throws Exception {
        // The holder is null until the position has been laid out.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks a picture through the photo dialog's album entry; the picker's result is a picture file. */
    private static void pickPicture(Activity a, int row, String name) throws Exception {
        // The dialog shown before the tap is remembered, so the wait can tell the new photo dialog
        // from an earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a.findViewById(row));
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.menu_ablum) != null);
        Thread.sleep(900); // the picker ignores a second start within 800 ms
        click(ShadowDialog.getLatestDialog().findViewById(R.id.menu_ablum));
        // The album entry starts the picker without asking for a result; its intent is still what
        // the result is delivered against.
        Intent picker = shadowOf(a).getNextStartedActivity();
        // each picture differs, as a doctor's five photos do: equal files get equal upload keys
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Colour comes from the name's hash with full alpha, so names such as head and front give
        // different JPEG bytes unless their hashes share the low 24 bits.
        b.eraseColor(0xff000000 | name.hashCode());
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        // The compressed bytes go through ImageUploadTest.picked to build the picker's result.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, ImageUploadTest.picked(jpg.toByteArray()));
    }

    @Test
    public void newDoctorSubmitsTheFormAndIsUnderReview() throws Exception {
        String phone = "13900000021";
        // A fresh user with this phone number. The mine tab view is kept so its verify state can
        // be checked after submission.
        MainActivity main = MineTest.startNewUser(phone);
        View mine = MineTest.openMineTab(main);
        // Built without an intent, the form starts empty for the new user.
        IdAuthenticateActivity form = Robolectric.buildActivity(IdAuthenticateActivity.class).setup().get();
        input(form, R.id.rl_edit_name, "赵新");
        input(form, R.id.rl_edit_hospital, "市第三医院");
        input(form, R.id.rl_edit_invite_code, "HOSP01");
        // An 18-character identity number the form accepts; a different number of the same length
        // is refused in formMissingAFieldIsStopped.
        input(form, R.id.rl_identity_no, "11010519491231002X");
        input(form, R.id.rl_practice_certifcate, "110105194912310");

        click(form.findViewById(R.id.rl_position));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_jobtitles) != null);
        Dialog titles = ShadowDialog.getLatestDialog();
        RecyclerView rv = titles.findViewById(R.id.rv_jobtitles);
        // Four job titles are listed; the one at position 2 is picked, and its text must appear in
        // the position row.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // The title text view inside the item is clicked, not the item view itself.
        click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_job_title));
        assertEquals("主治医师", ((TextView) form.findViewById(R.id.tv_position)).getText().toString());

        click(form.findViewById(R.id.rl_edit_job_address));
        Intent cityIntent = shadowOf(form).getNextStartedActivity();
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, cityIntent).setup().get();
        RecyclerView areas = city.findViewById(R.id.area_rv);
        // Three first-level areas are listed. Picking position 2 replaces them with its two
        // second-level entries, and picking entry 1 finishes the chooser.
        waitUntil(() -> areas.getAdapter().getItemCount() == 3);
        clickItem(areas, 2);
        waitUntil(() -> areas.getAdapter().getItemCount() == 2);
        clickItem(areas, 1);
        assertTrue(city.isFinishing());
        // The chooser's own result code and intent are handed back; the form shows both level
        // names joined by a space.
        shadowOf(form).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("广东省 深圳市", ((TextView) form.findViewById(R.id.tv_edit_job_point)).getText().toString());

        click(form.findViewById(R.id.rl_dept));
        Intent deptIntent = shadowOf(form).getNextStartedActivity();
        SelectLabelActivity dept = Robolectric.buildActivity(SelectLabelActivity.class, deptIntent).setup().get();
        RecyclerView depts = dept.findViewById(R.id.rv_list);
        // At least five departments are listed; position 1 is picked.
        waitUntil(() -> depts.getAdapter().getItemCount() >= 5);
        clickItem(depts, 1);
        shadowOf(form).receiveResult(deptIntent, shadowOf(dept).getResultCode(), shadowOf(dept).getResultIntent());
        assertEquals("内科", ((TextView) form.findViewById(R.id.tv_dept)).getText().toString());

        // Camera and storage permissions are granted before the picture rows are used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((EditText) form.findViewById(R.id.edt_special)).setText("高血压、糖尿病");
        ((SwitchButton) form.findViewById(R.id.consult_service_switch_btn)).setChecked(true);
        // With the text rows, pickers, specialty and consult switch set but no pictures, submit is
        // refused by the picture check.
        submit(form, "请上传所有图片");

        // Five pictures, each with its own name so that each upload is distinct.
        pickPicture(form, R.id.rl_edit_avatar, "head");
        pickPicture(form, R.id.iv_idcard, "front");
        pickPicture(form, R.id.iv_idcard_back, "back");
        pickPicture(form, R.id.idl_practice_certificate_number, "cert");
        pickPicture(form, R.id.idl_practice_certificate_register, "register");
        screenshot(form, "id-authenticate");
        // The success toast arrives and the form finishes.
        submit(form, "提交审核成功");
        assertTrue(form.isFinishing());

        JsonObject d = MineTest.doctor(phone);
        // The stored record holds audit state 0 after submission and the chosen title. Department
        // 13 and area 440300 come from the pickers, and server type 1 from the switch.
        assertEquals(0, d.get("audit_state").getAsInt());
        assertEquals("赵新", d.get("doctor_name").getAsString());
        assertEquals("主治医师", d.get("job_title_name").getAsString());
        assertEquals(13, d.get("dept_id").getAsInt());
        assertEquals(440300, d.get("belong_area_id").getAsInt());
        assertEquals(1, d.get("server_type").getAsInt());
        // Each of the five picture fields must hold an uploaded URL starting with http; f names
        // the failing field.
        for (String f : new String[]{"head_thumb", "identity_front_img", "identity_back_img", "practising_certificate_number", "practising_certificate_register"}) {
            assertTrue(f, d.get(f).getAsString().startsWith("http"));
        }
        TextView state = mine.findViewById(R.id.verify_state_tv);
        // The mine tab view kept from before the form must update its verify state text without
        // being reopened.
        waitUntil(() -> "审核中".equals(state.getText().toString()));

        // turned down for the ID card's front: unchanged the form is refused, a new front alone is sent
        admin("POST", "/admin/doctors/" + d.get("id").getAsInt() + "/audit", "{\"audit_state\":2,\"audit_remark\":\"身份证正面不清晰\"}");
        // Remembers the latest dialog, so the wait sees the new one the check screen opens after
        // the rejection.
        Dialog before = ShadowDialog.getLatestDialog();
        // The check screen is launched with a link-style address and is expected to show a dialog
        // for the rejected state.
        Robolectric.buildActivity(CheckStateActivity.class, CheckStateActivity.getLauncherIntent(main, "jbtapp://clinic.example/auditbutton")).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // A new form is expected to load the rejected record, including the audit remark.
        IdAuthenticateActivity edit = Robolectric.buildActivity(IdAuthenticateActivity.class).setup().get();
        assertTrue(((TextView) edit.findViewById(R.id.tv_audit_remark)).getText().toString().contains("身份证正面不清晰"));
        // Submitting the loaded data unchanged must give the first escaped toast. After only the
        // front picture is replaced, the second escaped toast is expected.
        submit(edit, "\u60a8\u6ca1\u6709\u4fee\u6539\u4efb\u4f55\u5185\u5bb9");
        pickPicture(edit, R.id.iv_idcard, "front again");
        submit(edit, "\u4fee\u6539\u5ba1\u6838\u8d44\u6599\u6210\u529f");
        JsonObject resent = MineTest.doctor(phone);
        assertEquals(0, resent.get("audit_state").getAsInt());
        assertTrue(resent.get("identity_front_img").getAsString().startsWith("http"));
        // The front URL changed while the back URL stayed equal, so only the replaced picture was
        // uploaded again.
        assertNotEquals(d.get("identity_front_img"), resent.get("identity_front_img"));
        assertEquals(d.get("identity_back_img"), resent.get("identity_back_img"));

        // After approval, the check screen at once starts AuthenticationPassActivity.
        admin("POST", "/admin/doctors/" + d.get("id").getAsInt() + "/audit", "{\"audit_state\":1}");
        CheckStateActivity check = Robolectric.buildActivity(CheckStateActivity.class,
                CheckStateActivity.getLauncherIntent(main, "jbtapp://clinic.example/auditbutton")).setup().get();
        assertEquals(AuthenticationPassActivity.class.getName(), nextStarted(check).getComponent().getClassName());
    }

    @Test
    public void formMissingAFieldIsStopped() throws Exception {
        // A phone number not used by the other test, so this run also starts as a new user.
        MineTest.startNewUser("13900000022");
        IdAuthenticateActivity form = Robolectric.buildActivity(IdAuthenticateActivity.class).setup().get();
        // Each submit stops at the first missing field: name first, then the practice-point check
        // once name and hospital are set.
        submit(form, "请输入姓名");
        input(form, R.id.rl_edit_name, "赵新");
        input(form, R.id.rl_edit_hospital, "市第三医院");
        submit(form, "请选择执业点");
        // Tapping the department row before an invite code is entered gives the invite-code toast.
        click(form.findViewById(R.id.rl_dept));
        assertEquals("请输入互联网医院邀请码", ShadowToast.getTextOfLatestToast());
        // An 18-character number with a different ending from the accepted one is refused, and the
        // row stays empty.
        input(form, R.id.rl_identity_no, "110105194912310021");
        assertEquals("您输入的身份证号不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_identity_no)).getText().toString());
        // A ten-digit certificate number is refused, while the fifteen-digit one in the other test
        // is accepted.
        input(form, R.id.rl_practice_certifcate, "1101051949");
        assertEquals("请输入正确的证书编号", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_practice_no)).getText().toString());
        // Back finishes the form without submitting.
        click(form.findViewById(R.id.ivBack));
        assertTrue(form.isFinishing());
    }
}
