/*
 * Holds the helpers find, openHomePage and layOut, which FinishedOrderTest and ConsultChatTest
 * also use, plus one test. The test opens the in-service page, checks the on-duty state and the
 * row's reply button, and follows the tap to the chat intent.
 */
package com.brivarex.doctor.service.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.home.YBHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab's in-service page lists the doctor's consultations and opens the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InServiceTest extends AppRun {

    /** The first fragment of the class in the activity's fragment tree. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Pre-order search: each fragment is tested, then its child manager is searched, before
        // the next sibling. A match nested inside an earlier sibling therefore wins over a later
        // sibling, and null means no match anywhere.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T in = find(f.getChildFragmentManager(), cls);
            if (in != null) return in;
        }
        return null;
    }

    /** Taps the home tab's page tab (0 pool, 1 in service, 2 finished). */
    static void openHomePage(MainActivity main, int index) throws Exception {
        // Waits for YBHomeFragment, because its view holds the page tabs, then clicks the chosen
        // tab's own view.
        waitUntil(() -> find(main.getSupportFragmentManager(), YBHomeFragment.class) != null);
        TabLayout tabs = find(main.getSupportFragmentManager(), YBHomeFragment.class).getView().findViewById(R.id.tabs);
        click(tabs.getTabAt(index).view);
    }

    /** Measures and lays out a page at the screen's size (the home pager's own height is the home tab's layout). */
    static void layOut(View v) {
        // 720 by 1280 pixels is the 360 by 640 dp screen of the @Config qualifiers at xhdpi's
        // factor of 2.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    @Test
    public void listsConsultationsAndOpensChat() throws Exception {
        MainActivity main = startSignedIn();
        openHomePage(main, 1);
        waitUntil(() -> find(main.getSupportFragmentManager(), YBInServiceFragment.class) != null);
        YBInServiceFragment page = find(main.getSupportFragmentManager(), YBInServiceFragment.class);
        RecyclerView rv = page.getView().findViewById(R.id.rv_in_service);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        layOut(page.getView());
        // on duty: no rest banner nor its start button, no empty view; the row holds its reply button
        assertFalse(page.getView().findViewById(R.id.start_service_btn).isShown());
        assertEquals(View.GONE, page.getView().findViewById(R.id.rest_state_wrapper).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.list_empty_wrapper).getVisibility());
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("回复", ((TextView) row.findViewById(R.id.btn_reply)).getText().toString());
        // The reply button of the first row must start ConsultDtlRpActivity for consultation 9003.
        click(row.findViewById(R.id.btn_reply));
        screenshot(row, "in-service-row");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity", chat.getComponent().getClassName());
        assertEquals(9003, chat.getIntExtra("consultId", 0));
    }
}
