// Stand-in for Google Mobile Ads' LoadAdError: what every load gets here, as there is no ad network.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    private LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The SDK's "no fill" error (code 3). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
