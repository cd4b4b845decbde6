/*
 * Sends the user on from the splash screen once its full-screen ad ends. The load callback passed
 * to the constructor supplies the splash screen that both ad-ending handlers use. On dismissal the
 * held open ad is cleared, a target screen is picked from the remote config flags, and the splash
 * activity finishes after the launch. If the ad fails to show, the code either hands over to the
 * Adx open-ad path or takes the same route to a screen.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import app.ads.RemoteConfig;

/**
 * Callback when ad dismiss or failed to show.
 */

public final class AdDismissCallback extends FullScreenContentCallback {

    public final SplashFallbackAdLoadCallback holder;

    public AdDismissCallback(SplashFallbackAdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so the splash screen no longer holds the ad that has just been shown.
        holder.splashScreen.appOpenAd = null;
        Intent i;
        // The flags are checked in the order start, next, third, and the first one equal to 1
        // wins. For example, start 0 and next 1 opens navratriNextActivity even if third is also
        // 1. If none is 1, the main activity opens. RemoteConfig.config must already be set.
        if (RemoteConfig.config.getStartscreen_on_off() == 1) {
            i = new Intent(holder.splashScreen, navratriStartActivity.class);
        } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
            i = new Intent(holder.splashScreen, navratriNextActivity.class);
        } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
            i = new Intent(holder.splashScreen, navratriThirdActivity.class);
        } else {
            i = new Intent(holder.splashScreen, navratriMainActivity.class);
        }

        startActivityLogged(holder.splashScreen, i);
        // Finishing after the launch takes the splash screen off the back stack, so Back does not
        // return to it.
        holder.splashScreen.finish();
    }

    /**
     * Logs the call and passes the intent to the brand-safety click check before starting it. A
     * null intent returns early, so nothing is started.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intent i;
        // When the Adx flag is 1, no screen is opened here. The splash screen stays open and
        // control passes to showAdxOpenAd.
        if (RemoteConfig.config.getAdx_fully_off() == 1) {
            navratriSplashScreen.showAdxOpenAd(holder.splashScreen);

        } else {
            if (RemoteConfig.config.getStartscreen_on_off() == 1) {
                i = new Intent(holder.splashScreen, navratriStartActivity.class);
            } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                i = new Intent(holder.splashScreen, navratriNextActivity.class);
            } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
                i = new Intent(holder.splashScreen, navratriThirdActivity.class);
            } else {
                i = new Intent(holder.splashScreen, navratriMainActivity.class);
            }

            startActivityLogged(holder.splashScreen, i);
            holder.splashScreen.finish();
        }
    }

    /**
     * Nothing is needed when the ad appears, because navigation waits for dismissal or failure.
     */
    @Override
    public void onAdShowedFullScreenContent() {

    }
}
