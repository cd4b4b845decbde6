/*
 * Moves the app past the splash screen after its app open ad is done. It reaches the splash screen
 * through the SplashAdLoadCallback it was created with. On dismissal and on failure to show, it
 * opens the first screen whose RemoteConfig flag equals 1, checked in the order start, next,
 * third, falling back to navratriMainActivity, and then finishes the splash screen. Only dismissal
 * clears the splash screen's stored ad first.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import app.ads.RemoteConfig;

public final class SplashFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the ad field so the splash screen no longer holds the ad that was just shown.
        this.loadCallback.splashScreen.appOpenAd = null;
        Intent intent = null;
        // Example: with all three flags at 0, none of the first three branches match and
        // navratriMainActivity opens.
        if (RemoteConfig.config.getStartscreen_on_off() == 1) {
            intent = new Intent(this.loadCallback.splashScreen, navratriStartActivity.class);
        } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
            intent = new Intent(this.loadCallback.splashScreen, navratriNextActivity.class);
        } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
            intent = new Intent(this.loadCallback.splashScreen, navratriThirdActivity.class);
        } else {
            intent = new Intent(this.loadCallback.splashScreen, navratriMainActivity.class);
        }
        safeStartActivity(this.loadCallback.splashScreen, intent);
        this.loadCallback.splashScreen.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Uses the same screen choice as dismissal, so a failure to show does not leave the user
        // on the splash screen; appOpenAd is not cleared on this path.
        Intent intent = null;
        if (RemoteConfig.config.getStartscreen_on_off() == 1) {
            intent = new Intent(this.loadCallback.splashScreen, navratriStartActivity.class);
        } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
            intent = new Intent(this.loadCallback.splashScreen, navratriNextActivity.class);
        } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
            intent = new Intent(this.loadCallback.splashScreen, navratriThirdActivity.class);
        } else {
            intent = new Intent(this.loadCallback.splashScreen, navratriMainActivity.class);
        }
        safeStartActivity(this.loadCallback.splashScreen, intent);
        this.loadCallback.splashScreen.finish();
    }

    /**
     * Nothing is done when the ad appears; navigation waits until the ad is dismissed or fails to
     * show.
     */
    @Override
    public void onAdShowedFullScreenContent() {}

    public SplashFullScreenCallback( SplashAdLoadCallback loadCallback) {
        super();

        this.loadCallback = loadCallback;
    }
    public final SplashAdLoadCallback loadCallback;

    /** Logs the call and reports the intent for brand safety before starting it. */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Called after the log line and the null check, just before the intent is started.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }
}
