/*
 * Robolectric tests run against AppRun's server, covering two shared services. One checks that an
 * EventBus post reaches a screen subscribed to its tag. The other checks that DBFlow keeps the
 * signed-in account for a later sign-in screen to offer.
 */
package com.brivarex.doctor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brivarex.doctor.service.event.EventTag;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.fragment.MineFragment;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

/** What every screen stands on: the event bus reaching subscribed screens, and DBFlow tables that outlive a restart. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest extends AppRun {

    @Test
    public void eventPostedByTagReachesTheSubscribedScreen() throws Exception {
        MainActivity main = AppRun.startSignedIn();
        EventBus.getDefault().post(1, EventTag.MAIN_SWITCH_TAB);
        // This wait is the assertion: it fails after 20 s unless the main container holds a
        // visible MineFragment.
        AppRun.waitUntil(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
            return shown instanceof MineFragment && shown.isVisible();
        });
    }

    /** Saved accounts: the signed-in account is kept in the UserModel table and offered after a restart. */
    @Test
    public void savedAccountOfferedAfterRestart() throws Exception {
        AppRun.startSignedIn();
        // DBFlow is initialised again for the current application before a fresh sign-in screen is
        // built, and that screen must fill the phone field from the saved account.
        FlowManager.init(RuntimeEnvironment.getApplication());
        QuickLoginActivity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.editPhone);
        AppRun.waitUntil(() -> AppRun.PHONE.equals(phone.getText().toString()));
        assertTrue(login.findViewById(R.id.ivArrowDown).isShown());
        // The cursor must sit at the end of the prefilled number: selection 11 for this 11-digit
        // phone.
        assertEquals(AppRun.PHONE.length(), phone.getSelectionStart());
    }
}
