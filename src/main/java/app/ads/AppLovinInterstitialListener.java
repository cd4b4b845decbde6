/*
 * AppLovin MAX listener that reacts only to a load failure, by passing its activity to
 * AdHelper.loadInterstitialStep with step 4. The hidden and display-failure callbacks are empty,
 * so an ad using this listener triggers no navigation, finish or reload when it closes.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinInterstitialListener implements MaxAdListener {

    public final Activity activity;

    public AppLovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // No-op
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // No-op
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // No-op
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // No-op
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHelper.loadInterstitialStep(activity, 4);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // No-op
    }
}
