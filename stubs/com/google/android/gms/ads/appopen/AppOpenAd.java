// Stand-in for Google Mobile Ads' AppOpenAd: no ad network here; every load fails with "no fill" unless a test makes one available.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** Test hook: while true, loads succeed. */
    public static boolean fill;
    private static AppOpenAd showing;
    private FullScreenContentCallback callback;

    /** Answers on the main looper, as the network would. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is drawn here: only the showed callback runs, at once, and the ad counts as showing
     * until dismiss(); the SDK opens the ad full screen.
     */
    public void show(Activity activity) {
        showing = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Test hook: the user closes the ad on screen. */
    public static void dismiss() {
        AppOpenAd ad = showing;
        showing = null;
        if (ad != null && ad.callback != null) {
            ad.callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError adError) {
        }
    }
}
