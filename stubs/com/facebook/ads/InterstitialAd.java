// Stand-in for Meta Audience Network's InterstitialAd: no ad network here; every load fails with "no fill" unless a test makes one available.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {

    /** Test hook: while true, loads succeed. */
    public static boolean fill;
    private static InterstitialAd showing;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context and placement id are ignored here, while the Audience Network SDK loads the ad
     * for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /** Answers on the main looper, as the network would. */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = filled;
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        showing = this;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    /** Test hook: the user closes the ad on screen. */
    public static void dismiss() {
        InterstitialAd ad = showing;
        showing = null;
        if (ad != null && ad.listener != null) {
            ad.listener.onInterstitialDismissed(ad);
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {

        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
