// Stand-in for Google Mobile Ads' NativeAd: no ad network here, so one exists only when a test sets fill, and it has no assets.
package com.google.android.gms.ads.nativead;

public final class NativeAd {

    /** Test hook: while true, native loads succeed. */
    public static boolean fill;

    /** The network sends no assets here. */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    /**
     * Frees nothing here, as nothing is held.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
