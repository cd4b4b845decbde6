// Stand-in for ironSource's IronSource: no ad network here; interstitial loads fail with "no fill" unless a test makes one available, banners stay empty.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER }

    /** Test hook: while true, interstitial loads succeed. */
    public static boolean fill;
    private static boolean interstitialReady;

    /**
     * Nothing starts here; the SDK initialises the listed units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /** Answers on the main looper, as the network would. */
    public static void loadInterstitial() {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> interstitialReady = filled);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * This only clears readiness here; no ad is shown.
     */
    public static void showInterstitial() {
        interstitialReady = false;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** No fill: the banner stays empty. */
    public static void loadBanner(IronSourceBannerLayout banner) {
    }
}
