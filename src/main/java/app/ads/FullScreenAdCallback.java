/*
 * Google Mobile Ads full-screen callback that finishes the navigation an interstitial interrupted,
 * using the intent, activity and finish flag given at construction. Dismissal requests step 1 from
 * AdHelper.loadInterstitialStep and then starts the intent and optionally finishes the activity. A
 * failure to show does the same navigation but requests no reload. The impression, click and shown
 * callbacks only delegate to the superclass.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final Intent intent;
    public final Activity activity;
    public final boolean finishAfter;

    public FullScreenAdCallback(Intent intent, Activity activity, boolean finishAfter) {
        this.intent = intent;
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The reload comes first here, so it is issued on the activity before finish() may be
        // called on it below.
        AdHelper.loadInterstitialStep(activity, 1);
        if (intent != null) {
            safeStartActivity(activity, intent);
        }
        if (finishAfter) {
            activity.finish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No loadInterstitialStep call on this path, so after a show failure the next interstitial
        // depends on some other caller.
        if (intent != null) {
            safeStartActivity(activity, intent);
        }
        if (finishAfter) {
            activity.finish();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }
    /**
     * After the null check, the intent is passed to BrandSafetyUtils.detectAdClick with the
     * "com.google.ads" tag and then started; a null intent skips both steps, although the debug
     * line is still logged.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        activity.startActivity(intent);
    }
}
