/*
 * Robolectric tests of AppOpenManager, which navratriMyApplication.onCreate creates when the
 * preferences hold an openid. setUp stores that id, runs onCreate again, gives the manager a
 * current activity and clears the log. AppOpenAd fills whenever its static fill flag is true, and
 * its static dismiss method acts as the ad being closed. The tests count shows by the "Will show
 * ad." log line, and use idleFor to move the clock when checking ad expiry.
 */
package com.alrazo.lsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alrazo.lsaza.navratriActivity.navratriMyApplication;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
// Instrumented, AppOpenManager's System.currentTimeMillis() reads Robolectric's clock, which idleFor moves.
@Config(instrumentedPackages = "com.alrazo.lsaza.AppOpenManager")
public class AppOpenManagerTest {

    private AppOpenManager manager;
    private navratriMyApplication app;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // isShowingAd is static, so a show left over from another test would block this test's
        // show.
        AppOpenManager.isShowingAd = false;
        AppOpenAd.fill = true;
        // The app makes its manager at start once a config has stored an open-ad id.
        app = (navratriMyApplication) RuntimeEnvironment.getApplication();
        preferences = app.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        // commit writes synchronously, so onCreate on the following line already sees the id.
        preferences.edit().putString("openid", "open-unit").commit();
        // Runs onCreate again on the application that already exists, so it reads the stored id
        // and creates a manager.
        app.onCreate();
        manager = navratriMyApplication.appOpenManager;
        manager.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the log lines written during setup, so shows() counts only what the test itself
        // causes.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // The manager is held in a static field; clearing it keeps one test's manager out of the
        // next test.
        navratriMyApplication.appOpenManager = null;
    }

    @Test
    public void noManagerStartsWithoutAStoredOpenId() {
        navratriMyApplication.appOpenManager = null;
        preferences.edit().remove("openid").commit();
        // With the id removed, onCreate leaves the static manager null.
        app.onCreate();
        assertNull(navratriMyApplication.appOpenManager);
    }

    @Test
    public void destroyingAnEarlierActivityKeepsTheCurrentOne() {
        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).setup();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // Destroying the first activity after the second one has started must not clear
        // currentActivity, which now points at the second.
        splash.pause().stop().destroy();
        assertSame(next, manager.currentActivity);
        // Loading still works with the activity that was kept.
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
    }

    private long shows() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals("Will show ad.")).count();
    }

    @Test
    public void heldAdShowsOnceAndDismissalLoadsNext() {
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);
        // The first onStart shows the held ad and sets isShowingAd; the second sees the flag and
        // does not show again, so only one show is logged.
        manager.onStart();
        assertTrue(AppOpenManager.isShowingAd);
        manager.onStart();
        assertEquals(1, shows());

        // Closing the ad clears the flag and the held ad; the reload it starts delivers a
        // different ad once the looper runs.
        AppOpenAd.dismiss();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(held, manager.appOpenAd);
    }

    @Test
    public void adOlderThanFourHoursIsReplacedNotShown() {
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd old = manager.appOpenAd;
        // Moves the clock forward four hours. The instrumented manager reads this clock, so the ad
        // loaded above now counts as four hours old.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4));
        // onStart does not show the old ad; the new load it starts is delivered by the idle that
        // follows.
        manager.onStart();
        assertEquals(0, shows());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(old, manager.appOpenAd);
        assertTrue(manager.isAdAvailable());
    }
}
