// Stand-in for Google Mobile Ads' InterstitialAd: no ad network here; every load fails with "no fill" unless a test makes one available.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {

    /** Test hook: while true, loads succeed. */
    public static boolean fill;
    private static InterstitialAd showing;
    private FullScreenContentCallback callback;

    /** Answers on the main looper, as the network would. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loadCallback.onAdLoaded(new InterstitialAd());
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
     * until dismiss(); the SDK opens it full screen.
     */
    public void show(Activity activity) {
        showing = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Test hook: the user closes the ad on screen. */
    public static void dismiss() {
        InterstitialAd ad = showing;
        showing = null;
        if (ad != null && ad.callback != null) {
            ad.callback.onAdDismissedFullScreenContent();
        }
    }
}
