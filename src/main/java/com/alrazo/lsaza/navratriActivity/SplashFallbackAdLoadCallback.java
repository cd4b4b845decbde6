/*
 * Handles a splash screen app open ad request in the same way as SplashAdLoadCallback, with two
 * differences. A loaded ad gets AdDismissCallback to handle its closing. On load failure, if
 * RemoteConfig's adx_fully_off value is 1, control passes to navratriSplashScreen.showAdxOpenAd
 * and no navigation happens here. Otherwise the next screen is picked by the start, next and third
 * flags in that order, falling back to navratriMainActivity, and the splash screen is finished.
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

public final class SplashFallbackAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        this.splashScreen.appOpenAd = ad;
        AppOpenAd loadedAd = this.splashScreen.appOpenAd;
        final FullScreenContentCallback fullScreenContentCallback = new AdDismissCallback(this);
        loadedAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.splashScreen.appOpenAd.show(this.splashScreen);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // When this value is 1, the splash screen stays open and its static showAdxOpenAd becomes
        // responsible for what follows.
        if (RemoteConfig.config.getAdx_fully_off() == 1) {
            navratriSplashScreen.showAdxOpenAd(splashScreen);
        } else {
            Intent intent = null;
            // Same priority as the other splash callbacks: the first flag equal to 1 wins, so the
            // start flag set to 1 opens navratriStartActivity even if the other flags are also 1.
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
            // Runs only on the navigation path; on the other path the splash screen is not
            // finished here.
            this.splashScreen.finish();
        }
    }

    public SplashFallbackAdLoadCallback( navratriSplashScreen splashScreen) {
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
        // Logs the call, passes the intent to the brand-safety check and then starts it; a null
        // intent is logged but ignored.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }
}
