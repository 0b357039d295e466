/*
 * Drives the chronic-patient screens under Robolectric, from sign-in to the screens a row or the
 * search box opens. signInAs builds the quick-login activity, hands it with a phone number to
 * signIn and starts MainActivity from the returned intent. openChronicTab then taps the second
 * bottom tab and returns the ChronicPatientsFragment once it is visible. The first test reads
 * inner tab titles and list rows through texts, switches inner tabs and taps a row through tap,
 * checking the started consultation intent. The second builds the search activity from the
 * fragment's started intent and checks an empty search, a name search and a history tag.
 */
package com.brivarex.doctor.service.chronic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientSearchActivity;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientsFragment;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChronicPatientsTest extends AppRun {

    /** The seeded doctor who has chronic patients. */
    static final String CHRONIC_PHONE = "13800000003";

    /**
     * Measures and lays out the list at a fixed 1080 by 5000 pixels so the adapter binds rows as
     * children before they are read; rows that would fall past that height are not read. Only a
     * found TextView that is VISIBLE adds an entry, so a row whose tip or level view is hidden
     * adds nothing, and the order is child order.
     */
    static List<String> texts(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) l.add(t.getText().toString());
        }
        return l;
    }

    /**
     * The login activity has to be set up first because signIn takes it and returns the intent for
     * MainActivity; the wait for a tab count above zero ensures the bottom bar is filled before
     * callers index into it.
     */
    static MainActivity signInAs(String phone) throws Exception {
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(login, phone)).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        waitUntil(() -> tabs.getTabCount() > 0);
        return main;
    }

    /** Signs in as the doctor with chronic patients and opens the chronic tab. */
    static ChronicPatientsFragment openChronicTab() throws Exception {
        MainActivity main = signInAs(CHRONIC_PHONE);
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        // The chronic doctor's bar must hold exactly three tabs; the click below takes child 1 of
        // the bar's first child as the second tab's view.
        assertEquals(3, tabs.getTabCount());
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // Waits until a ChronicPatientsFragment is both present and visible, so the lookup on the
        // next line finds one and its get() cannot fail.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChronicPatientsFragment && f.isVisible()));
        return (ChronicPatientsFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChronicPatientsFragment).findFirst().get();
    }

    @Test
    public void chronicTabListsPatientsAndOpensMonthlyConsultation() throws Exception {
        ChronicPatientsFragment chronic = openChronicTab();
        View root = chronic.getView();
        TabLayout tabs = root.findViewById(R.id.common_tab);
        // Waits until both inner tab titles carry the counts of the seeded data; the first list
        // must then hold a single row whose tip view reads 2.
        waitUntil(() -> "咨询中(2)".equals(String.valueOf(tabs.getTabAt(0).getText())) && "全部患者(1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        RecyclerView consulting = root.findViewById(R.id.fragment_container).findViewById(R.id.list);
        waitUntil(() -> texts(consulting, R.id.name_tv).equals(Arrays.asList("吴刚")));
        assertEquals(Arrays.asList("高血压管理等级：2级 "), texts(consulting, R.id.manage_level_tv));
        assertEquals(Arrays.asList("2"), texts(consulting, R.id.message_tip_tv));

        tabs.getTabAt(1).select();
        // After selecting the second inner tab exactly one child fragment must be visible, which
        // is what lets visibleList take the first visible one; the wait also needs both patients
        // in this order.
        waitUntil(() -> chronic.getChildFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count() == 1
                && texts(visibleList(chronic), R.id.name_tv).equals(Arrays.asList("吴刚", "郑丽")));

        tap(visibleList(chronic).getChildAt(0), R.id.name_tv);
        Intent consult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the application's shadow recorded no start, the activity's shadow is checked, so the
        // assertion holds whichever context started the consultation screen.
        if (consult == null) consult = shadowOf(chronic.getActivity()).getNextStartedActivity();
        // The regex drops everything up to the last dot, leaving the bare class name whatever its
        // package.
        assertEquals("SingleDiseaseConsultDtlActivity", consult.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("SD20240301000002", consult.getStringExtra("consult_no"));
    }

    /** A finger on the view of this id within the row: down and up at its middle, given to the row. */
    static void tap(View row, int id) {
        // The loop adds each view's left and top from the target up to the row, turning the
        // target's centre into row coordinates. For example, a 200 by 60 view at (40, 10) inside a
        // child at (16, 8) gives x = 100 + 40 + 16 = 156 and y = 30 + 10 + 8 = 48.
        View target = row.findViewById(id);
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // Down and up at the same point, 10 ms apart, reach the row's own touch dispatch as one
        // short tap; idling the looper afterwards runs the work the click posted.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooperIdle();
    }

    /**
     * Returns the list of the first visible child fragment; get() throws NoSuchElementException
     * when none is visible.
     */
    private static RecyclerView visibleList(ChronicPatientsFragment chronic) {
        return chronic.getChildFragmentManager().getFragments().stream().filter(f -> f.isVisible()).findFirst().get().getView().findViewById(R.id.list);
    }

    /** An empty search is refused; a search finds by name and keeps the key in the history. */
    @Test
    public void searchChronicPatients() throws Exception {
        ChronicPatientsFragment chronic = openChronicTab();
        // Tapping the search box starts ChronicPatientSearchActivity, and building it from the
        // recorded intent gives it the same extras.
        click(chronic.getView().findViewById(R.id.search_container));
        Intent intent = shadowOf(chronic.getActivity()).getNextStartedActivity();
        ChronicPatientSearchActivity search = Robolectric.buildActivity(ChronicPatientSearchActivity.class, intent).setup().get();
        // With the key still empty the search is refused and only the toast appears.
        click(search.findViewById(R.id.search_btn));
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search_key_input)).setText("郑");
        click(search.findViewById(R.id.search_btn));
        RecyclerView rv = search.findViewById(R.id.list);
        waitUntil(() -> texts(rv, R.id.name_tv).equals(Arrays.asList("郑丽")));

        ((EditText) search.findViewById(R.id.search_key_input)).setText("");
        ShadowLooperIdle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_container).getVisibility());
        TextView key = null;
        ViewGroup flow = search.findViewById(R.id.flow_layout);
        // Scans the flow layout for the tag whose text equals the earlier key; when several match,
        // the last one is kept.
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (flow.getChildAt(i) instanceof TextView && "郑".equals(((TextView) flow.getChildAt(i)).getText().toString())) key = (TextView) flow.getChildAt(i);
        }
        click(key);
        waitUntil(() -> texts(rv, R.id.name_tv).equals(Arrays.asList("郑丽")));
    }

    /**
     * Runs the tasks queued on the main looper, so work posted by touch events finishes before the
     * next check.
     */
    private static void ShadowLooperIdle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
