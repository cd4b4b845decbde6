/*
 * Google Mobile Ads load callback for an interstitial request tagged with a step number. A
 * successful load stores the ad in AdHelper.interstitialAd, where other code reads it. A failure
 * is handled only for step 1, and it chains to step 2 or step 3 depending on the adx_fully_off
 * remote setting.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int step;
    public final Activity activity;

    public InterstitialLoadCallback(int step, Activity activity) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        AdHelper.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // For any step other than 1, a failure does nothing and leaves AdHelper.interstitialAd
        // unchanged.
        if (step == 1) {
            int nextStep;
            // When adx_fully_off is 1 the previous ad is kept while step 2 runs; for any other
            // value it is cleared and step 3 runs.
            if (RemoteConfig.config.getAdx_fully_off() == 1) {
                nextStep = 2;
            } else {
                AdHelper.interstitialAd = null;
                nextStep = 3;
            }
            AdHelper.loadInterstitialStep(activity, nextStep);
        }
    }
}
