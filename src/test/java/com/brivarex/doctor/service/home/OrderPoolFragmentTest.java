/*
 * Runs the older order pool inside the main screen, shown through the MAIN fragment factory in the
 * same container as the home tab, which is hidden first. The test waits for the two seeded orders
 * and the announcement text. It waits for the WebSocket to connect, posts one more order through
 * the admin endpoint, and expects the list to grow from 2 to 3. After each test, YBHomeTest.leave
 * closes the doctor's sockets and clears the signed-in doctor, so nothing carries into the next
 * test.
 */
package com.brivarex.doctor.service.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;
import com.brivarex.doctor.service.widget.FragmentUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The older order pool, reached only through FragmentUtils.createFragmentFactory(MAIN). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderPoolFragmentTest extends AppRun {

    /**
     * Without leave, a socket opened here could still be connected, or reconnect, while a later
     * test runs.
     */
    @After
    public void signOut() throws Exception {
        YBHomeTest.leave();
    }

    @Test
    public void oldPoolLoadsAnnouncesAndGrowsByPush() throws Exception {
        MainActivity main = startSignedIn();
        // the old main screen's factory in place of the new home tab
        main.getSupportFragmentManager().beginTransaction().hide(YBHomeTest.home(main)).commitNow();
        // MAIN selects the older factory; the fragment it shows for TAB_ORDER_POOL is found below
        // under the tag "JBMainFragmentFactory0".
        FragmentUtils.FragmentFactory factory = FragmentUtils.createFragmentFactory(FragmentUtils.MAIN);
        FragmentUtils.showFragment(main.getSupportFragmentManager(), factory, R.id.fl_main_container,
                FragmentUtils.JBMainFragmentFactory.TAB_ORDER_POOL, -1);
        // Showing the fragment does not give the view at once, so the tag and then the view are
        // each waited for before any lookup.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("JBMainFragmentFactory0") != null);
        OrderPoolFragment pool = (OrderPoolFragment) main.getSupportFragmentManager().findFragmentByTag("JBMainFragmentFactory0");
        waitUntil(() -> pool.getView() != null);
        RecyclerView list = pool.getView().findViewById(R.id.rv_order_list);
        TextView notice = pool.getView().findViewById(R.id.announcement_tv);
        // The adapter, the row count and the announcement text arrive separately, so all three are
        // polled together; a check on only the count could pass before the notice is filled.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && "处方规范提醒".contentEquals(notice.getText()));
        assertEquals(View.VISIBLE, pool.getView().findViewById(R.id.announcement_bar).getVisibility());
        // The push in the next step is only seen over an open socket; posting before the
        // connection is up would leave the count at 2.
        waitUntil(() -> YBHomeTest.connected());

        admin("POST", "/admin/orders", YBHomeTest.NEW_ORDER);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        screenshot(main, "old-pool");
    }
}
