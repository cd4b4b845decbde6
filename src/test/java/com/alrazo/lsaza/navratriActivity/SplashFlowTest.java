/*
 * Drives the splash screen under Robolectric against a local mock HTTP server that serves the
 * config reply. Each test queues a JSON reply and launches the splash. It then pumps the main
 * looper until the splash starts the next screen or posts a toast. The test checks which screen
 * opened, whether the splash finished and what reached the server. Network state and ad flags
 * choose the path, and static fields reset in setUp would otherwise carry state from one test to
 * the next.
 */
package com.alrazo.lsaza.navratriActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alrazo.lsaza.AppOpenManager;
import com.alrazo.lsaza.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.ads.RemoteConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and
     * queued replies never carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points the app's API base at this server through a system property, so every splash
        // request lands here; tearDown clears it because system properties outlive the test.
        System.setProperty("navratri.api.base", "http://" + server.getHostName() + ":" + server.getPort());
        // Static fields survive from test to test in the same run, so both ad flags are put back
        // to false before each one.
        AppOpenAd.fill = false;
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("navratri.api.base");
        server.shutdown();
    }

    private void serve(String flags) {
        // The reply always opens with live_status 1 and the flags are appended verbatim, so they
        // must start with a comma or be empty; serve(",\"nextscreen_on_off\":1") yields
        // {"live_status":1,"nextscreen_on_off":1}.
        server.enqueue(new MockResponse().setBody("{\"live_status\":1" + flags + "}"));
    }

    private navratriSplashScreen launch() {
        // setup() runs create, start and resume, so the config request is already under way when
        // this returns.
        return Robolectric.buildActivity(navratriSplashScreen.class).setup().get();
    }

    /** Runs the looper until the splash starts a screen or gives up after about five seconds. */
    private Intent awaitStart(navratriSplashScreen splash) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // The reply arrives on a background thread, so the looper must be idled again and
            // again to run what it posts back; 500 rounds of 10 ms bound the wait.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private String awaitToast() throws InterruptedException {
        // Same five-second bound as awaitStart, but it sleeps before idling because the toast
        // comes only after the network round trip.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void configOpensFirstEnabledScreen() throws Exception {
        // Paired index by index with screens: start wins over next, next over third, and with no
        // screen flag the main screen opens; index 1 turns on next and third and expects
        // navratriNextActivity.
        String[] flags = {",\"startscreen_on_off\":1,\"nextscreen_on_off\":1", ",\"nextscreen_on_off\":1,\"thirdscreen_on_off\":1",
                ",\"thirdscreen_on_off\":1", ""};
        Class<?>[] screens = {navratriStartActivity.class, navratriNextActivity.class, navratriThirdActivity.class,
                navratriMainActivity.class};
        for (int i = 0; i < flags.length; i++) {
            // A distinct quiz_link per round proves each launch replaces RemoteConfig.config
            // instead of keeping the earlier one.
            serve(flags[i] + ",\"quiz_link\":\"q" + i + "\"");
            navratriSplashScreen splash = launch();
            Intent next = awaitStart(splash);
            assertNotNull(screens[i].getSimpleName(), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals("q" + i, RemoteConfig.config.getQuiz_link());
        }
        // takeRequest returns the oldest recorded request, so this checks the path of the first
        // launch's call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jandb/navratri/libardolsaza/adddata1.php?heop=RiXj8UfVaJ6DXrHVlZ99QQ=="
                + "&pihrmx=rR60+MW/fpJ5NSeCLcqnUQ==&pckg=com.alrazo.lsaza", request.getPath());
    }

    @Test
    public void offlineShowsToastAndRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the toast shows during setup and no request is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        navratriSplashScreen splash = launch();
        assertEquals(splash.getString(R.string.confirm_network_status), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        serve(",\"nextscreen_on_off\":1");
        // Advancing the paused looper clock by two seconds fires the splash's delayed retry, now
        // with a network and a queued reply; takeRequest then waits up to five seconds for the
        // background call.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals(navratriNextActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
    }

    @Test
    public void failedOrBrokenResponseKeepsSplash() throws Exception {
        String bug = RuntimeEnvironment.getApplication().getString(R.string.app_bug_txt);
        // Three failures in turn (an HTTP 404, a truncated JSON body and an empty body) must each
        // toast the bug text and leave the splash open.
        server.enqueue(new MockResponse().setResponseCode(404));
        navratriSplashScreen splash = launch();
        assertEquals(bug, awaitToast());
        assertFalse(splash.isFinishing());

        // Reset so awaitToast waits for this launch's toast instead of returning the previous one
        // at once.
        ShadowToast.reset();
        server.enqueue(new MockResponse().setBody("{\"live_status\":"));
        splash = launch();
        // For a parse failure the toast only has to end with the bug text, so other text may come
        // before it.
        assertTrue(awaitToast().endsWith(bug));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowToast.reset();
        server.enqueue(new MockResponse().setBody(""));
        splash = launch();
        assertEquals(bug, awaitToast());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void readyOpenAdShowsAndItsDismissalOpensFirstScreen() throws Exception {
        // With fill on and the open-ad flag set, no screen may start until the ad is dismissed.
        AppOpenAd.fill = true;
        serve(",\"admob_open_ads_on_off\":1,\"startscreen_on_off\":1");
        navratriSplashScreen splash = launch();
        // Polls for up to about five seconds until the splash has stored a loaded ad.
        for (int i = 0; i < 500 && splash.appOpenAd == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(splash.appOpenAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Dismissing the ad is what lets the splash move on to the first enabled screen.
        AppOpenAd.dismiss();
        assertEquals(navratriStartActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noFillWithAdxFallbackStillReachesScreen() throws Exception {
        // fill stays false from setUp, so the open ad gets no fill, yet the splash must still
        // reach the third screen.
        serve(",\"admob_open_ads_on_off\":1,\"adx_fully_off\":1,\"thirdscreen_on_off\":1");
        navratriSplashScreen splash = launch();
        Intent next = awaitStart(splash);
        assertEquals(navratriThirdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The AdMob load failed over to AdX, whose failure left the splash.
        assertTrue(splash.loadCallback instanceof SplashAdLoadCallback);
    }
}
