/*
 * Checks PollingService's timed polls against the server with RxJava's computation scheduler
 * replaced by a TestScheduler, so no interval fires until the test advances CLOCK. The test signs
 * in, lets MainActivity ask for the service, starts it by hand from the recorded Intent, and then
 * moves the clock to drive the status poll while watching the in-service list on the home screen's
 * second page. Next it turns the detail poll on and off with tagged EventBus events and counts the
 * PollingDetailRes replies the test receives. Last, it checks that leaving the main screen stops
 * the service.
 */
package com.brivarex.doctor.service.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.home.YBHomeTest;
import com.brivarex.doctor.service.event.PollingDetailMsgEvent;
import com.brivarex.doctor.service.mvp.model.memory.PollingLastTimeManager;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.ui.home.YBHomeFragment;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The main screen starts and stops PollingService; its status poll reaches the in-service list; the detail poll starts and stops by event. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PollingServiceTest extends AppRun {
    /** The app's timers (Observable.interval) run on this clock. */
    static final TestScheduler CLOCK = new TestScheduler();

    @BeforeClass
    public static void testClock() {
        // Installed before any test runs, so every interval the app creates uses CLOCK;
        // Observable.interval defaults to the computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> CLOCK);
    }

    @AfterClass
    public static void realClock() {
        // Passing null gives RxJava back its default scheduler for the test classes that follow.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * Filled by onDetail while the test thread reads it; the copy-on-write list lets the reads and
     * the adds overlap.
     */
    final List<PollingDetailRes> details = new CopyOnWriteArrayList<>();

    /**
     * Receives only events posted with this tag, and only while the test object is registered on
     * the default EventBus.
     */
    @Subscriber(tag = "polling_update_detail_msg")
    public void onDetail(PollingDetailRes res) {
        details.add(res);
    }

    @After
    public void signOut() throws Exception {
        YBHomeTest.leave();
    }

    @Test
    public void pollsWhileTheMainScreenLives() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                signIn(Robolectric.buildActivity(QuickLoginActivity.class).setup().get(), PHONE)).setup();
        MainActivity main = screen.get();
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(PollingService.class.getName(), start.getComponent().getClassName());
        // Robolectric records the start without running the service, so the test creates it and
        // delivers one start command from the same Intent.
        ServiceController<PollingService> service = Robolectric.buildService(PollingService.class, start).create().startCommand(0, 1);

        // the in-service page lists the doctor's consultation 9003
        YBHomeFragment home = (YBHomeFragment) main.getSupportFragmentManager().findFragmentByTag("YBMainFragmentFactory0");
        // The home fragment and its view appear after setup, so each step waits for the view it
        // needs before using it.
        waitUntil(() -> home != null && home.getView() != null);
        ((ViewPager2) home.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitUntil(() -> inService(home) != null && inService(home).getView() != null);
        RecyclerView list = inService(home).getView().findViewById(R.id.rv_in_service);
        // Exactly one row, consultation 9003, is listed before any poll has run.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // the first status poll (15 s) gets the server's time; 9003 times out; the next poll counts it and the list is fetched again
        CLOCK.advanceTimeBy(15, TimeUnit.SECONDS);
        // The timeout is posted only after the first poll has stored the server's time, so it is
        // the second poll that sees the change.
        waitUntil(() -> !TextUtils.isEmpty(PollingLastTimeManager.getInstance().getLastStatusTime()));
        admin("POST", "/admin/orders/9003/timeout", null);
        CLOCK.advanceTimeBy(15, TimeUnit.SECONDS);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        // the old detail screen (its message time set, then its START event) polls messages every 10 s; STOP ends it
        EventBus.getDefault().register(this);
        PollingLastTimeManager.getInstance().setDetailLastMsgTime("2024-03-01 10:00:00");
        EventBus.getDefault().post(new PollingDetailMsgEvent(9003), "polling_detail_msg");
        Thread.sleep(300); // the interval is subscribed on a new thread
        // One 10 s period gives exactly one detail reply, and its state must be 25.
        CLOCK.advanceTimeBy(10, TimeUnit.SECONDS);
        waitUntil(() -> details.size() == 1);
        assertEquals(25, details.get(0).getState());
        EventBus.getDefault().post(new PollingDetailMsgEvent(), "stop_polling_detail_msg");
        // Three periods; if STOP had not ended the detail poll, up to three more replies could
        // arrive.
        CLOCK.advanceTimeBy(30, TimeUnit.SECONDS);
        waitUntil(() -> true);
        // Leaves time for any late delivery before the count is checked.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(1, details.size());
        EventBus.getDefault().unregister(this);

        // leaving the main screen stops the service
        screen.pause().stop().destroy();
        // Destroying MainActivity must ask to stop PollingService; Robolectric records the request
        // without ending the service.
        Intent stop = shadowOf(main).getNextStoppedService();
        assertEquals(PollingService.class.getName(), stop.getComponent().getClassName());
        // Destroying the service by hand runs its own teardown, and no further detail reply may
        // come from it.
        service.destroy();
        assertTrue(details.size() == 1);
    }

    private static YBInServiceFragment inService(YBHomeFragment home) {
        // The pager's pages are child fragments of the home fragment; null is returned until the
        // in-service page exists, which the waits above allow for.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof YBInServiceFragment) return (YBInServiceFragment) f;
        }
        return null;
    }
}
