/*
 * Checks the personal center, the profile editor and the specialty picker, each built directly
 * under Robolectric after the default doctor signs in. Stored values are read back through
 * MineTest.doctor. One test keeps the personal center alive while the editor saves, to see the
 * center's intro refresh.
 */
package com.brivarex.doctor.service.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.mine.activity.EditProfileActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PersonalCenterActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SpecialtyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Edit profile, the personal center, the specialty picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest extends AppRun {

    /**
     * The view with this id must be a TextView, and its current text is returned as a plain
     * String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCenterShowsTheDoctorAndOpensTheEditor() throws Exception {
        startSignedIn();
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("王立", text(center, R.id.tv_doctor_name));
        assertEquals("主治医师", text(center, R.id.tv_doctor_position));
        // The hospital line joins the department and the hospital with a spaced bullet character.
        assertEquals("全科 \u2022 市第一人民医院", text(center, R.id.tv_hospital));
        assertEquals("常见病、慢性病", text(center, R.id.tv_specialty));
        // "暂未填写" is what shows while the doctor has no intro.
        assertEquals("暂未填写", text(center, R.id.tv_profile));
        screenshot(center, "personal-center");
        click(center.findViewById(R.id.btn_edit_profile));
        assertEquals(EditProfileActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesSpecialtyAndIntro() throws Exception {
        startSignedIn();
        // The center is created before the editor and kept, so the last assertion can see it
        // update after the save.
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The editor opens holding the stored specialty, which lets the save pass the specialty
        // check.
        assertEquals("常见病、慢性病", text(edit, R.id.edt_special));
        ((EditText) edit.findViewById(R.id.edt_intro)).setText("从事全科临床工作十年");
        click(edit.findViewById(R.id.btn_edit_submit));
        waitUntil(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save shows its toast and finishes the editor.
        assertTrue(edit.isFinishing());
        assertEquals("从事全科临床工作十年", MineTest.doctor(PHONE).get("doctor_intro").getAsString());
        assertEquals("从事全科临床工作十年", text(center, R.id.tv_profile));
    }

    @Test
    public void editProfileNeedsASpecialtyAndAChange() throws Exception {
        startSignedIn();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Submitting without edits is refused before any request is made.
        click(edit.findViewById(R.id.btn_edit_submit));
        assertEquals("您没有修改任何内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edt_special)).setText("  ");
        click(edit.findViewById(R.id.btn_edit_submit));
        assertEquals("请填写擅长", ShadowToast.getTextOfLatestToast());
        // Neither refused submit changed the stored specialty.
        assertEquals("常见病、慢性病", MineTest.doctor(PHONE).get("special_skill").getAsString());
    }

    @Test
    public void specialtyPickerReturnsTheChosenDisease() throws Exception {
        startSignedIn();
        SpecialtyActivity specialty = Robolectric.buildActivity(SpecialtyActivity.class).setup().get();
        RecyclerView rv = specialty.findViewById(R.id.rv_specialty);
        // Waits until the list holds exactly one disease and its row is bound, so the view holder
        // for position 0 exists to be tapped.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        screenshot(specialty, "specialty");
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(specialty.isFinishing());
        // A tap on a row finishes the picker with RESULT_OK and puts the disease name under
        // EXTRA_DISEASE_NAME.
        assertEquals(Activity.RESULT_OK, shadowOf(specialty).getResultCode());
        Intent result = shadowOf(specialty).getResultIntent();
        assertEquals("高脂血症", result.getStringExtra(SpecialtyActivity.EXTRA_DISEASE_NAME));
    }
}
