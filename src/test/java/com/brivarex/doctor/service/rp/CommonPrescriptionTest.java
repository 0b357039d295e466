/*
 * Walks from the mine tab to the doctor's common Chinese prescription list and drives
 * AddChineseMedActivity to add a prescription, edit it, and edit it again past a herb's upper
 * dose. Each step is checked against the common_chinese_prescriptions table, read back through the
 * admin endpoint. Activities are started by click and then built by Robolectric from the captured
 * intent. Because the list starts the editor for a result, the test hands RESULT_OK back to the
 * list with receiveResult so that it reloads. The test expects the table to start with exactly one
 * entry, named 补气方.
 */
package com.brivarex.doctor.service.rp;

import static com.brivarex.doctor.service.rp.RpEditTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.common.activity.CommonChinesePrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddChineseMedActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The doctor's common Chinese prescriptions from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommonPrescriptionTest extends AppRun {

    /** The showing dialog with a view of this id and text (the main screen may show others). */
    static Dialog shown(int id, String text) {
        // Scans every dialog shown so far, not only the latest, and returns the first still
        // showing whose view with that id is a TextView holding exactly this text. An empty text
        // therefore matches an empty input, such as the name field.
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View v = d.findViewById(id);
            if (d.isShowing() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return d;
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /**
     * Rows come in table order; the test reads index 1 as the one it added after the seeded one.
     */
    static JsonArray commons() throws Exception {
        return admin("GET", "/admin/tables/common_chinese_prescriptions", null).getAsJsonArray("data");
    }

    /** The list of the seeded one, a new one from a herb found by name, a count below the herb's least dose refused, then a count and a name; the new one edited, then edited above a herb's most dose. */
    @Test
    public void addCommonPrescriptionFromMineTab() throws Exception {
        MainActivity main = startSignedIn();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        // The tab layout's first child holds the tab views, and the mine tab is taken as the last
        // of them.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1)); // 我的
        // The entry exists only after the mine page has loaded, hence the wait before clicking it.
        waitUntil(() -> main.findViewById(R.id.rl_chinese_common_prescription) != null);
        click(main.findViewById(R.id.rl_chinese_common_prescription));
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonChinesePrescriptionActivity list = Robolectric.buildActivity(CommonChinesePrescriptionActivity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.common_chinese_prescription_rv);
        // A single row named 补气方 confirms that only the seeded prescription is listed.
        waitUntil(() -> rv.getChildCount() == 1 && withText(rv, "补气方") != null);
        screenshot(list, "common-prescriptions");

        click(list.findViewById(R.id.tv_right));
        // Add is started for a result, which is why that result is later handed back to the list
        // by hand.
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddChineseMedActivity add = Robolectric.buildActivity(AddChineseMedActivity.class, addIntent).setup().get();
        // pickHerb finds 甘草 by name and returns that herb's count field. The prompts below give
        // this herb's least dose as 2 g and its most dose as 10 g.
        TextView count = RpHistoryTest.pickHerb(add, "甘草");
        // A count of 1 is below the least dose of 2, so saving is refused with a prompt and
        // nothing is stored; dismissing the prompt leaves the editor open.
        count.setText("1");
        click(add.findViewById(R.id.tv_right));
        shown(R.id.tv_message, "甘草低于最小剂量2克，无法进行加工配送，请重新输入剂量。").dismiss();
        // A count of 6 lies between 2 and 10, so saving goes on to ask for a name instead.
        count.setText("6");
        screenshot(add, "add-chinese-med");
        click(add.findViewById(R.id.tv_right));
        // The name dialog is found by its still-empty name field.
        Dialog name = shown(R.id.et_name, "");
        ((TextView) name.findViewById(R.id.et_name)).setText("调和方");
        click(name.findViewById(R.id.btn_confirm));
        // The add counts as stored only once the table holds two rows, the new one after the
        // seeded one.
        waitUntil(() -> commons().size() == 2);
        assertEquals("调和方", commons().get(1).getAsJsonObject().get("name").getAsString());
        waitUntil(add::isFinishing);
        // The list is given the RESULT_OK it waits for, after which it shows two rows.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitUntil(() -> rv.getChildCount() == 2);

        // the one saved through the app, edited: its herb's doses come back from the drug table
        click(rv.getChildAt(1));
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddChineseMedActivity edit = Robolectric.buildActivity(AddChineseMedActivity.class, editIntent).setup().get();
        RecyclerView edited = edit.findViewById(R.id.rv_list);
        // The editor loads the saved herb back before its count can be changed; the wait for two
        // children marks that load.
        waitUntil(() -> edited.getChildCount() == 2);
        ((TextView) edited.getChildAt(0).findViewById(R.id.et_count)).setText("8");
        click(edit.findViewById(R.id.tv_right));
        // Saving an edit changes the second row in place; the wait polls until its first
        // medicine's sale_num reads 8.
        waitUntil(() -> commons().get(1).getAsJsonObject().getAsJsonArray("medicines").get(0).getAsJsonObject().get("sale_num").getAsInt() == 8);
        waitUntil(edit::isFinishing);
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);

        // edited again above the herb's most dose: confirming the prompt saves this one, no new one
        click(rv.getChildAt(1));
        AddChineseMedActivity again = Robolectric.buildActivity(AddChineseMedActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = again.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getChildCount() == 2);
        ((TextView) rows.getChildAt(0).findViewById(R.id.et_count)).setText("12");
        click(again.findViewById(R.id.tv_right));
        // A count of 12 exceeds the most dose of 10, so the editor asks for confirmation instead
        // of refusing, and its right button accepts.
        click(shown(R.id.tv_message, "甘草已超过最大剂量10克，确认添加吗？").findViewById(R.id.btn_right));
        // After confirming, either the editor finishes or a name dialog appears. Either way the
        // table must still hold two rows with the herb's count at 12, so the edit updated the
        // entry and created no new one.
        waitUntil(() -> again.isFinishing() || ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        assertEquals(2, commons().size());
        assertEquals(12, commons().get(1).getAsJsonObject().getAsJsonArray("medicines").get(0).getAsJsonObject().get("sale_num").getAsInt());
    }
}
