/*
 * Exercises prescription pieces outside the main editors. The doctor's common-box sheet is shown
 * over the main screen; selecting a box updates the count, and deleting one removes it from the
 * server's product_boxes table. The old RpDrugSelectActivity is opened directly with a
 * consultation id and, optionally, the number of drugs already prescribed, to check its limit and
 * its handling of the same drug picked twice. The older Chinese editor is only checked to start.
 */
package com.brivarex.doctor.service.rp;

import static com.brivarex.doctor.service.rp.RpEditTest.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ChineseMedRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectActivity;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.DrCommonMedFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The common boxes, the older Chinese editor and the old picker's limit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RpPickTest extends AppRun {

    /** The doctor's common boxes listed, one selected, one deleted at the stand-in. */
    @Test
    public void doctorsCommonBoxes() throws Exception {
        MainActivity main = startSignedIn();
        DrCommonMedFragment sheet = DrCommonMedFragment.Companion.newInstance();
        // The sheet needs an activity's FragmentManager, and its dialog exists only after the show
        // transaction runs, hence the wait that follows.
        sheet.show(main.getSupportFragmentManager(), null);
        waitUntil(() -> sheet.getDialog() != null);
        View root = sheet.getDialog().getWindow().getDecorView();
        RecyclerView boxes = root.findViewById(R.id.view_recyclerView);
        // Two seeded boxes are expected before anything is tapped.
        waitUntil(() -> boxes.getChildCount() == 2);
        click(boxes.getChildAt(0).findViewById(R.id.iv_select));
        assertEquals("已选(1)", ((TextView) root.findViewById(R.id.tv_select_count)).getText().toString());
        click(boxes.getChildAt(1).findViewById(R.id.iv_del));
        clickInDialog("确定");
        // Deleting needs the dialog's confirm; the server table shrinks to one box, then the list
        // reloads to match.
        waitUntil(() -> admin("GET", "/admin/tables/product_boxes", null).getAsJsonArray("data").size() == 1);
        waitUntil(() -> boxes.getAdapter().getItemCount() == 1);
    }

    /** The old picker takes at most five medicines with those already in the prescription: with four there, a second pick is refused. */
    @Test
    public void oldPickerLimit() throws Exception {
        startSignedIn();
        Intent i = new Intent();
        i.putExtra("consultId", 9003);
        // Four drugs are already in the prescription and the limit is five, so only one pick
        // remains. The first add is taken, the second is refused, and the counter stays at one.
        i.putExtra("selected_count", 4);
        RpDrugSelectActivity select = Robolectric.buildActivity(RpDrugSelectActivity.class, i).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() >= 2);
        click(list.getChildAt(0).findViewById(R.id.iv_add));
        click(list.getChildAt(1).findViewById(R.id.iv_add));
        assertEquals("至多选择1种药品", ShadowToast.getTextOfLatestToast());
        assertEquals("已选1种药品", ((TextView) select.findViewById(R.id.tv_selected_amount)).getText().toString());
    }

    /** A drug picked, then found again by a search that reloads the list and added again, is taken once. */
    @Test
    public void oldPickerSameDrugOnce() throws Exception {
        startSignedIn();
        Intent i = new Intent();
        i.putExtra("consultId", 9003);
        RpDrugSelectActivity select = Robolectric.buildActivity(RpDrugSelectActivity.class, i).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() >= 2);
        // The first row's name is used as the search key, so the reloaded list shows that same
        // drug again as a fresh row.
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        click(list.getChildAt(0).findViewById(R.id.iv_add));
        ((TextView) select.findViewById(R.id.et_search)).setText(name);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The second add of the same drug after the reload still leaves one selection, in both the
        // counter and the submitted result.
        click(list.getChildAt(0).findViewById(R.id.iv_add));
        assertEquals("已选1种药品", ((TextView) select.findViewById(R.id.tv_selected_amount)).getText().toString());
        click(select.findViewById(R.id.tv_submit));
        // The picked drugs come back as a parcelable list under EXTRA_SELECTED_LIST.
        ArrayList<MedicineEntity> picked = shadowOf(select).getResultIntent().getParcelableArrayListExtra(RpDrugSelectActivity.EXTRA_SELECTED_LIST);
        assertEquals(1, picked.size());
    }

    /** The older Chinese prescription editor starts with its presenter. */
    @Test
    public void olderChineseEditorStarts() {
        // Built with no intent extras; the test only checks that setup does not finish the
        // activity.
        ChineseMedRpEditActivity a = Robolectric.buildActivity(ChineseMedRpEditActivity.class).setup().get();
        assertFalse(a.isFinishing());
    }
}
