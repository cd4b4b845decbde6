/*
 * AppLovin MAX interstitial listener that picks up the navigation an ad interrupted. When the ad
 * is hidden, fails to load or fails to display, it starts the stored intent if there is one,
 * finishes the activity when finishAfter is set, and calls AdHelper.loadInterstitialStep with step
 * 1. The intent, activity and flag are fixed at construction. Load, display and click callbacks do
 * nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

public final class AppLovinIntentAdListener implements MaxAdListener {

    public final Intent intent;
    public final Activity activity;
    public final boolean finishAfter;

    public AppLovinIntentAdListener(Intent intent, Activity activity, boolean finishAfter) {
        this.intent = intent;
        this.activity = activity;
        this.finishAfter = finishAfter;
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
        // A null intent means the ad was shown with no follow-up screen, so only the finish and
        // reload steps run.
        if (intent != null) {
            safeStartActivity(activity, intent);
        }
        if (finishAfter) {
            activity.finish();
        }
        AdHelper.loadInterstitialStep(activity, 1);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // No-op
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // On failure the reload is requested before navigating, whereas onAdHidden navigates first
        // and reloads last.
        AdHelper.loadInterstitialStep(activity, 1);
        safeStartActivity(activity, intent);
        if (finishAfter) {
            activity.finish();
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdHelper.loadInterstitialStep(activity, 1);
        safeStartActivity(activity, intent);
        if (finishAfter) {
            activity.finish();
        }
    }
    /**
     * Logs a fixed debug line on every call, including when the intent is null, and returns
     * without starting anything in that case.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
