/*
 * Audience Network interstitial listener that works from shared static state in AdHelper
 * (pendingIntent, hostActivity, finishAfter, interstitialReady) rather than from per-ad fields. On
 * dismissal it starts the pending intent, finishes the host activity if flagged, and requests step
 * 1 on hostActivity. On error it either completes that same navigation or chains to step 5. The
 * constructor's activity is used only for the step-5 request.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.safedk.android.utils.Logger;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final int step;
    public final Activity activity;

    public FacebookInterstitialListener(int step, Activity activity) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // No-op
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // AdHelper.hostActivity must be non-null whenever pendingIntent is set or finishAfter is
        // true, since both branches dereference it.
        if (AdHelper.pendingIntent != null) {
            safeStartActivity(AdHelper.hostActivity, AdHelper.pendingIntent);
        }
        if (AdHelper.finishAfter) {
            AdHelper.hostActivity.finish();
        }
        AdHelper.loadInterstitialStep(AdHelper.hostActivity, 1);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // When interstitialReady is set, an error is handled like a dismissal but without the
        // step-1 reload.
        if (AdHelper.interstitialReady) {
            if (AdHelper.pendingIntent != null) {
                safeStartActivity(AdHelper.hostActivity, AdHelper.pendingIntent);
            }
            if (AdHelper.finishAfter) {
                AdHelper.hostActivity.finish();
            }
        } else {
            // Only a listener built with step 3 chains onward. For example, step 3 with
            // interstitialReady false requests step 5, while step 2 with interstitialReady false
            // does nothing.
            if (step == 3) {
                AdHelper.loadInterstitialStep(activity, 5);
            }
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // No-op
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // No-op
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // No-op
    }
    /**
     * Logs on every call and returns early for a null intent before touching the activity.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
