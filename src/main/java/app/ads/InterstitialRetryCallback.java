/*
 * Load callback for a retried interstitial. Success stores the ad in AdHelper.interstitialAd; any
 * failure clears that field. When the step is 2, it also chains to step 3, so a failed step-1 load
 * can run 1, then 2, then 3.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialRetryCallback extends InterstitialAdLoadCallback {

    public final int step;
    public final Activity activity;

    public InterstitialRetryCallback(int step, Activity activity) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        AdHelper.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        AdHelper.interstitialAd = null;
        if (step == 2) {
            AdHelper.loadInterstitialStep(activity, 3);
        }
    }
}
