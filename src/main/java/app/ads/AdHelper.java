/*
 * Ad front for all screens, built on static state shared across activities. showInterstitial uses
 * whichever interstitial the load chain has left in the statics, in a fixed priority, and hands
 * navigation to that ad's close callback. loadInterstitialStep starts one network per call, and
 * the listener classes move the chain on. The native slots cascade from AdMob to other networks
 * through their failure listeners. Every ad id and on/off flag comes from
 * RemoteConfig.ensureLoaded, and many public methods are aliases that forward to the same few
 * entry points.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriMainActivity;
import com.alrazo.lsaza.navratriActivity.navratriMyApplication;
import com.alrazo.lsaza.navratriActivity.navratriNextActivity;
import com.alrazo.lsaza.navratriActivity.navratriThirdActivity;
import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * The screens' ad front: interstitial-then-continue, the interstitial load chain, the large and
 * small native slots, the page methods and the "not live" rating link.
 */
public final class AdHelper {

    /**
     * This is the loaded AdMob or AdX interstitial. showInterstitial clears it before showing, so
     * each ad is shown at most once.
     */
    public static InterstitialAd interstitialAd;
    public static NativeAd currentNativeAd;
    /**
     * Where FacebookInterstitialListener navigates once the Facebook interstitial closes.
     */
    public static Intent pendingIntent;
    /**
     * hostActivity and finishAfter are set, together with pendingIntent, only on the Facebook path
     * of showInterstitial. Because they are global, a second call before the ad closes overwrites
     * the first call's target.
     */
    public static Activity hostActivity;
    public static boolean finishAfter;
    /**
     * This flag is cleared when a Facebook load starts and set when a loaded Facebook ad is about
     * to be shown.
     */
    public static boolean interstitialReady;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    /**
     * The instance is created lazily without locking. Only the instance methods need it: getValue,
     * rating, loadNativeAd, loadBannerAd and the page methods.
     */
    private static AdHelper instance;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /**
     * The values handed in stay encoded: the request carries the first argument as it is.
     */
    public String getValue(String value, String key) {
        return value;
    }

    /**
     * Shows the first loaded interstitial (AdMob/AdX, Facebook, AppLovin, ironSource); its
     * callbacks then start the intent and finish the activity when asked. With none loaded, that
     * happens at once. A null intent starts nothing.
     */
    public static void showInterstitial(Activity activity, Intent intent, boolean finish) {
        if (interstitialAd != null) {
            // Each branch takes the ad out of its static field before showing it. A later call
            // therefore cannot show the same ad twice, and the next load can refill the field.
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            // The intent, activity and finish flag travel inside the callback object, so
            // navigation waits for the AdMob close event.
            ad.setFullScreenContentCallback(new FullScreenAdCallback(intent, activity, finish));
            ad.show(activity);
        } else if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            // Facebook's show call takes no listener here, so the target is parked in statics for
            // the listener attached at load time.
            pendingIntent = intent;
            hostActivity = activity;
            finishAfter = finish;
            interstitialReady = true;
            com.facebook.ads.InterstitialAd ad = facebookInterstitialAd;
            facebookInterstitialAd = null;
            ad.show();
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            MaxInterstitialAd ad = maxInterstitialAd;
            maxInterstitialAd = null;
            // This replaces the load-time listener with one that carries the navigation target.
            ad.setListener(new AppLovinIntentAdListener(intent, activity, finish));
            ad.showAd();
        } else {
            if (IronSource.isInterstitialReady()) {
                // The app has no ironSource close listener, so the screen goes on as the ad shows.
                IronSource.showInterstitial();
            }
            AppLovinIntentAdListener.safeStartActivity(activity, intent);
            // With finish set, the current activity closes right after starting the next one, so
            // Back does not return to it.
            if (finish) {
                activity.finish();
            }
        }
    }

    /**
     * navigate, startWithAd and startActivityWithAd are plain aliases of showInterstitial with the
     * same arguments.
     */
    public static void navigate(Activity activity, Intent intent, boolean finish) {
        showInterstitial(activity, intent, finish);
    }

    public static void startWithAd(Activity activity, Intent intent, boolean finish) {
        showInterstitial(activity, intent, finish);
    }

    public static void startActivityWithAd(Activity activity, Intent intent, boolean finish) {
        showInterstitial(activity, intent, finish);
    }

    public static void loadAds(Activity activity, int step) {
        loadInterstitialStep(activity, step);
    }

    /**
     * One step of the interstitial chain: 1 AdMob, 2 AdX, 3 Facebook, 5 AppLovin, 4 ironSource.
     * The load callbacks move on to the next step on failure. A step whose network is off loads
     * nothing.
     */
    public static void loadInterstitialStep(Activity activity, int step) {
        // The config is read again on every step, so a config stored later applies from the next
        // step on.
        navratriAppStructureBase config = RemoteConfig.ensureLoaded();
        // A step number outside 1 to 5 matches no branch and loads nothing, which ends the chain.
        if (step == 1 && config.getAdmob_on_off() == 1) {
            InterstitialAd.load(activity, config.getAdmob_inter_id(), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(1, activity));
        } else if (step == 2 && config.getAdx_fully_off() == 1) {
            InterstitialAd.load(activity, config.getAdx_inter_id(), new AdRequest.Builder().build(),
                    new InterstitialRetryCallback(2, activity));
        } else if (step == 3 && config.getFb_on_off() == 1) {
            // The flag is cleared before the new load, so a ready flag left over from an earlier
            // ad is not seen while this one loads.
            interstitialReady = false;
            // The field is set before the load completes. That is why showInterstitial checks
            // isAdLoaded and not just null, to tell a pending load from a ready ad.
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activity, config.getFb_inter_id());
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig()
                    .withAdListener(new FacebookInterstitialListener(3, activity)).build());
        } else if (step == 5 && config.getApplovin_on_off() == 1) {
            // As with Facebook, the field exists before loading finishes, so showInterstitial
            // checks isReady.
            maxInterstitialAd = new MaxInterstitialAd(config.getApplovin_intertial_id(), activity);
            maxInterstitialAd.setListener(new AppLovinInterstitialListener(activity));
            maxInterstitialAd.loadAd();
        } else if (step == 4 && config.getIron_on_off() == 1) {
            // ironSource keeps the loaded interstitial itself, and showInterstitial asks for it
            // through IronSource.isInterstitialReady.
            IronSource.loadInterstitial();
        }
    }

    /**
     * Makes sure a config is there for the slot that loads next.
     */
    public static void init() {
        RemoteConfig.ensureLoaded();
    }

    /**
     * Like init, this only makes sure a config exists; it loads no ad.
     */
    public static void prepareNativeAd() {
        RemoteConfig.ensureLoaded();
    }

    /**
     * Large native slot: AdMob native into the container; NativeAdFailedListener goes on to the
     * AdX retry and then to Facebook in the NativeAdLayout.
     */
    public static void showNativeAd(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        navratriAppStructureBase config = RemoteConfig.ensureLoaded();
        if (config.getAdmob_native_ads_on_off() == 1) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, config.getAdmob_native_id());
            // The AdMob ad fills the FrameLayout, while the Facebook fallback fills the separate
            // NativeAdLayout, so the screen must provide both.
            builder.forNativeAd(new UnifiedNativeAdLoadedListener(activity, container));
            builder.withAdListener(new NativeAdFailedListener(activity, container, adLayout))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            // With the AdMob native flag off, the slot goes straight to Facebook and skips the AdX
            // retry.
            loadFacebookNativeAd(activity, container, adLayout);
        }
    }

    /**
     * showNative, showNativeAdWithFacebook, loadMainNativeAd and the instance method loadNativeAd
     * all forward to the large slot unchanged.
     */
    public static void showNative(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        showNativeAd(activity, container, adLayout);
    }

    public static void showNativeAdWithFacebook(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        showNativeAd(activity, container, adLayout);
    }

    public static void loadMainNativeAd(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        showNativeAd(activity, container, adLayout);
    }

    public void loadNativeAd(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        showNativeAd(activity, container, adLayout);
    }

    /**
     * Facebook native into the NativeAdLayout, when its flag is on; a failure leaves it empty.
     */
    public static void loadFacebookNativeAd(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        navratriAppStructureBase config = RemoteConfig.ensureLoaded();
        if (config.getFb_native_ads_on_off() != 1) {
            return;
        }
        // The anonymous listener captures nativeAd so it can read the advertiser name once the ad
        // has loaded.
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, config.getFb_native_id());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Only the advertiser name is shown, as a TextView built in code. Earlier views
                // are removed first, so repeated loads replace the content instead of stacking it.
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.getAdvertiserName());
                adLayout.removeAllViews();
                adLayout.addView(headline);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Small (bottom) native slot: AdMob native into the container; SmallNativeAdLoader goes on to
     * the AdX retry and then to loadSmallFallbackAd.
     */
    public static void showBottomNative(Activity activity, FrameLayout container) {
        navratriAppStructureBase config = RemoteConfig.ensureLoaded();
        if (config.getAdmob_native_ads_on_off() == 1) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, config.getAdmob_native_id());
            builder.forNativeAd(new SmallNativeAdLoadedListener(activity, container));
            builder.withAdListener(new SmallNativeAdLoader(activity, container))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            // Unlike the large slot, an AdMob-off small slot falls back to banners, not to
            // Facebook.
            loadSmallFallbackAd(activity, container);
        }
    }

    /**
     * showBottomNativeAd, the two-argument showNativeAd and loadNativeAd, and the instance method
     * loadBannerAd are all aliases of the small slot. They differ from the large-slot overloads
     * only by the missing NativeAdLayout.
     */
    public static void showBottomNativeAd(Activity activity, FrameLayout container) {
        showBottomNative(activity, container);
    }

    public static void showNativeAd(Activity activity, FrameLayout container) {
        showBottomNative(activity, container);
    }

    public static void loadNativeAd(Activity activity, FrameLayout container) {
        showBottomNative(activity, container);
    }

    public void loadBannerAd(Activity activity, FrameLayout container) {
        showBottomNative(activity, container);
    }

    /**
     * After AdMob and AdX, the next network the config turns on shows a banner in the small slot
     * (AppLovin, then ironSource); with none on, the container stays empty.
     */
    public static void loadSmallFallbackAd(Activity activity, FrameLayout container) {
        navratriAppStructureBase config = RemoteConfig.ensureLoaded();
        // Only one network is tried. AppLovin is chosen whenever its flag is 1, and ironSource is
        // not reached even if that banner then fails.
        if (config.getApplovin_banner_ads_on_off() == 1) {
            MaxAdView adView = new MaxAdView(config.getApplovin_banner_id(), activity);
            // Existing views are cleared first, so a second call replaces the banner instead of
            // adding another.
            container.removeAllViews();
            container.addView(adView);
            // The view joins the container before loadAd, so it holds its place before any ad
            // arrives.
            adView.loadAd();
        } else if (config.getIron_banner_ads_on_off() == 1) {
            IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
            container.removeAllViews();
            container.addView(banner);
            IronSource.loadBanner(banner);
        }
    }

    public static void populateNativeView(Activity activity, NativeAd nativeAd, NativeAdView adView) {
        // The large layout reuses the small binding for the headline and call-to-action, then adds
        // the body. Its layout must therefore contain all three ids.
        populateSmallNativeView(activity, nativeAd, adView);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(nativeAd.getBody());
        adView.setBodyView(body);
    }

    /**
     * setNativeAd comes last, after each asset view has been registered on the NativeAdView.
     */
    public static void populateSmallNativeView(Activity activity, NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens the config's app link, as the "not live" dialog's button does.
     */
    public void rating() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.config.getNotlive_app_link()));
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
        // instance, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navratriMyApplication.instance.startActivity(intent);
    }

    /**
     * Each page method starts one screen through showInterstitial with finish set, so the current
     * screen always closes after navigation.
     */
    public void navratri_call_page(Activity activity) {
        showInterstitial(activity, new Intent(activity, navratriNextActivity.class), true);
    }

    public void navratri_all_wall_page(Activity activity) {
        showInterstitial(activity, new Intent(activity, navratriThirdActivity.class), true);
    }

    public void navratri_other_page(Activity activity) {
        showInterstitial(activity, new Intent(activity, navratriMainActivity.class), true);
    }

    public void navratri_letter_page(Activity activity) {
        showInterstitial(activity, new Intent(activity, navratriStickerActivity.class), true);
    }

    public void navratri_gift_page(Activity activity) {
        showInterstitial(activity, new Intent(activity, navratriWallpaperActivity.class), true);
    }

    /**
     * This method and all the page methods below it open navratriMainActivity exactly as
     * navratri_other_page does.
     */
    public void navratri_letter_four_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_game_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_letter_another_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_letter_five_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_greetings_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_letter_six_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_cards_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_letter_seven_page(Activity activity) {
        navratri_other_page(activity);
    }

    public void navratri_wallpaper_page(Activity activity) {
        navratri_other_page(activity);
    }
}
