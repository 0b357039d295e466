package com.brivarex.doctor.service.orderpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;
import com.brivarex.doctor.service.widget.FragmentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class O2ODistributionTest extends AppRun {

    /** The older order pool shows the seeded O2O distribution activity; its button opens the activity page, its close hides it. */
    @Test
    public void distributionActivityButton() throws Exception {
        MainActivity main = startSignedIn();
        // The older pool is reached only through the MAIN factory; its first tab is put in the main container.
        Fragment pool = FragmentUtils.createFragmentFactory(FragmentUtils.MAIN).createFragment(0);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_container, pool).commitNow();
        View wrapper = pool.getView().findViewById(R.id.float_button_wrapper);
        waitUntil(() -> wrapper.getVisibility() == View.VISIBLE);
        assertTrue(pool instanceof OrderPoolFragment);

        click(pool.getView().findViewById(R.id.float_button));
        Intent web = nextStarted(main);
        assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("#/o2oActivity"));

        click(pool.getView().findViewById(R.id.float_button_close_iv));
        assertEquals(View.GONE, wrapper.getVisibility());
    }
}
