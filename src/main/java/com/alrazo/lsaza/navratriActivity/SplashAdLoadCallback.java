/*
 * Handles the result of the splash screen's app open ad request. On success it stores the ad on
 * the splash screen and shows it at once, with SplashFullScreenCallback taking over when the ad
 * closes. On failure it opens the first screen whose RemoteConfig flag equals 1, checked in the
 * order start, next, third, falling back to navratriMainActivity, and then finishes the splash
 * screen.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import app.ads.RemoteConfig;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        this.splashScreen.appOpenAd = ad;
        // The ad is read back from the splash screen field, so the splash screen holds it while it
        // is on screen.
        AppOpenAd loadedAd = this.splashScreen.appOpenAd;
        final FullScreenContentCallback fullScreenContentCallback = new SplashFullScreenCallback(this);
        loadedAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.splashScreen.appOpenAd.show(this.splashScreen);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intent intent = null;
        // Example: with the start flag 0 and the next flag 1, navratriNextActivity opens whatever
        // the third flag is.
        if (RemoteConfig.config.getStartscreen_on_off() == 1) {
            intent = new Intent(this.splashScreen, navratriStartActivity.class);
        } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
            intent = new Intent(this.splashScreen, navratriNextActivity.class);
        } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
            intent = new Intent(this.splashScreen, navratriThirdActivity.class);
        } else {
            intent = new Intent(this.splashScreen, navratriMainActivity.class);
        }
        safeStartActivity(this.splashScreen, intent);
        // Finishing the splash screen keeps it out of the back stack, so Back does not return to
        // it.
        this.splashScreen.finish();
    }

    public SplashAdLoadCallback( navratriSplashScreen splashScreen) {
        super();

        this.splashScreen = splashScreen;
    }
    public final navratriSplashScreen splashScreen;

    /** Logs the call and reports the intent for brand safety before starting it. */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to the brand-safety check first and then started.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }
}
