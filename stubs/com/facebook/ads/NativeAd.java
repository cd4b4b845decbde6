// Stand-in for Meta Audience Network's NativeAd: no ad network here; every load fails with "no fill" unless a test makes one available (it has no assets).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAd implements Ad {

    /** Test hook: while true, loads succeed. */
    public static boolean fill;

    /**
     * The context and placement ID are ignored here; the real ad loads for that placement.
     */
    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Answers on the main looper, as the network would. */
    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener listener = config.listener;
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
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

    /** The network sends no assets here. */
    public String getAdvertiserName() {
        return null;
    }

    public static final class NativeAdLoadConfigBuilder {

        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {

        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
