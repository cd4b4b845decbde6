/*
 * Robolectric tests of AdHelper's interstitial, native, banner and rating flows. The ad SDK
 * classes used here each have a static fill flag that decides whether a load succeeds, and a
 * static dismiss method that acts as the user closing the ad. Each test sets RemoteConfig from a
 * JSON string, so its on/off flags choose which networks are tried. The test then drives AdHelper
 * and checks which activity the shadow recorded as started and whether the calling activity is
 * finishing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriChatActivity;
import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        // AdHelper keeps loaded ads in static fields and the SDK classes keep fill as static
        // flags, so all of them are reset before each test; otherwise one test's loads would leak
        // into the next.
        AdHelper.interstitialAd = null;
        AdHelper.facebookInterstitialAd = null;
        AdHelper.maxInterstitialAd = null;
        InterstitialAd.fill = false;
        com.facebook.ads.InterstitialAd.fill = false;
        MaxInterstitialAd.fill = false;
        NativeAd.fill = false;
        // setup() takes the activity to the resumed state, so it can start other activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void config(String json) {
        // Replaces the global config. An empty object leaves every flag at its Gson default, which
        // the first test uses to run with no network enabled.
        RemoteConfig.config = new Gson().fromJson(json, navratriAppStructureBase.class);
    }

    private static void idle() {
        // Runs the work queued on the main looper. Load results only show up after this runs, as
        // the checks that follow each idle() call show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent chat() {
        return new Intent(activity, navratriChatActivity.class);
    }

    private void assertStarted(Class<?> screen, boolean finished) {
        // getNextStartedActivity removes the recorded intent, so each start can be checked only
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // finished tells whether the navigation was asked to finish the calling activity.
        assertEquals(finished, activity.isFinishing());
    }

    @Test
    public void withoutAdThePageOpensAtOnce() {
        config("{}");
        // With no ad loaded, the gift page opens at once and the caller is finished.
        AdHelper.getInstance().navratri_gift_page(activity);
        assertStarted(navratriWallpaperActivity.class, true);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null intent and no ad, showInterstitial starts nothing and leaves the activity
        // open.
        AdHelper.showInterstitial(other, null, false);
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
    }

    @Test
    public void loadedInterstitialShowsAndItsDismissalContinuesAndReloads() {
        config("{\"admob_on_off\":1}");
        InterstitialAd.fill = true;
        // With AdMob on and filling, loadAds stores an AdMob interstitial once the looper has run.
        AdHelper.loadAds(activity, 1);
        idle();
        assertNotNull(AdHelper.interstitialAd);

        // navigate shows the held ad instead of starting the chat: nothing is started yet, and the
        // static slot is emptied so the same ad cannot be shown twice.
        AdHelper.navigate(activity, chat(), true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AdHelper.interstitialAd);

        // Closing the ad starts the pending intent and finishes the caller; after idling a new ad
        // is held, so closing an ad also starts a reload.
        InterstitialAd.dismiss();
        assertStarted(navratriChatActivity.class, true);
        idle();
        assertNotNull(AdHelper.interstitialAd);
    }

    @Test
    public void loadChainFallsThroughToTheNextNetworkOnFlags() {
        // AdMob fails, AdX is off: Facebook is next.
        config("{\"admob_on_off\":1,\"fb_on_off\":1,\"applovin_on_off\":1}");
        com.facebook.ads.InterstitialAd.fill = true;
        AdHelper.loadAds(activity, 1);
        idle();
        // With finish false, the Facebook ad is shown, the chat starts only when the ad is closed,
        // and the caller stays open.
        AdHelper.startWithAd(activity, chat(), false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        com.facebook.ads.InterstitialAd.dismiss();
        assertStarted(navratriChatActivity.class, false);
        // AppLovin was never loaded, because Facebook filled before the chain reached it.
        assertNull(AdHelper.maxInterstitialAd);

        // AdMob, AdX and Facebook fail: AppLovin is next.
        config("{\"admob_on_off\":1,\"adx_fully_off\":1,\"fb_on_off\":1,\"applovin_on_off\":1}");
        // Facebook stops filling and AppLovin fills, so this time the chain has to reach the last
        // network.
        com.facebook.ads.InterstitialAd.fill = false;
        MaxInterstitialAd.fill = true;
        AdHelper.loadAds(activity, 1);
        idle();
        // startActivityWithAd follows the same order: the ad first, then the chat with the caller
        // finished.
        AdHelper.startActivityWithAd(activity, chat(), true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        MaxInterstitialAd.dismiss();
        assertStarted(navratriChatActivity.class, true);
    }

    @Test
    public void nativeSlotsFillOrStayEmpty() {
        config("{\"admob_native_ads_on_off\":1,\"adx_fully_off\":1}");
        NativeAd.fill = true;
        FrameLayout container = new FrameLayout(activity);
        // A filled AdMob native is inflated into the container as a NativeAdView whose layout
        // holds ad_body.
        AdHelper.showNativeAd(activity, container, new NativeAdLayout(activity, null));
        idle();
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertNotNull(container.getChildAt(0).findViewById(R.id.ad_body));

        NativeAd.fill = false;
        FrameLayout bottom = new FrameLayout(activity);
        // An unfilled bottom native leaves its container with no child view at all.
        AdHelper.showBottomNative(activity, bottom);
        idle();
        assertEquals(0, bottom.getChildCount());

        config("{\"admob_native_ads_on_off\":1,\"adx_fully_off\":1,\"applovin_banner_ads_on_off\":1}");
        // With AppLovin banners also on, loadBannerAd puts a MaxAdView into the container that is
        // still empty.
        AdHelper.getInstance().loadBannerAd(activity, bottom);
        idle();
        assertTrue(bottom.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void ratingOpensNotLiveLink() {
        config("{\"notlive_app_link\":\"market://details?id=com.alrazo.lsaza\"}");
        // rating is called without an activity, so the started intent is read from the
        // application's shadow; it must be ACTION_VIEW on the configured notlive_app_link.
        AdHelper.getInstance().rating();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.alrazo.lsaza"), intent.getData());
    }
}
