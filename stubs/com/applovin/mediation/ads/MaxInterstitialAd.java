// Stand-in for AppLovin MAX's MaxInterstitialAd: no ad network here; every load fails with "no fill" unless a test makes one available.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd {

    /** Test hook: while true, loads succeed. */
    public static boolean fill;
    private static MaxInterstitialAd showing;
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        // The activity is ignored here, while the SDK keeps it to show the ad on.
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper, as the network would. */
    public void loadAd() {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = filled;
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        showing = this;
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
    }

    /** Test hook: the user closes the ad on screen. */
    public static void dismiss() {
        MaxInterstitialAd shown = showing;
        showing = null;
        if (shown != null && shown.listener != null) {
            shown.listener.onAdHidden(shown.ad);
        }
    }
}
