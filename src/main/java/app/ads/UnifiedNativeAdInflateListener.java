/*
 * Renders a full-size native ad, used by the Adx retry in NativeAdFailedListener. It destroys and
 * replaces the shared AdHelper.currentNativeAd and inflates ad_unified2 or ad_unified depending on
 * second_native_layout_on_off. It then fills the view through AdHelper.populateNativeView and
 * swaps it into the container.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alrazo.lsaza.R;

public final class UnifiedNativeAdInflateListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;

    public UnifiedNativeAdInflateListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Only one native ad is kept alive at a time, across both the small and full-size
        // listeners.
        if (AdHelper.currentNativeAd != null) {
            AdHelper.currentNativeAd.destroy();
        }
        AdHelper.currentNativeAd = nativeAd;
        if (RemoteConfig.config.getSecond_native_layout_on_off() == 1) {
            // Inflated with no parent, so the container's default layout params apply when the
            // view is added.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified2, null);
            AdHelper.populateNativeView(activity, nativeAd, adView);
            if (container != null) {
                container.removeAllViews();
            }
            container.addView(adView);
        } else {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            AdHelper.populateNativeView(activity, nativeAd, adView);
            if (container != null) {
                container.removeAllViews();
            }
            container.addView(adView);
        }
    }
}
