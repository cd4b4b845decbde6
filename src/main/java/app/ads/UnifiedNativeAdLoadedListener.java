/*
 * Full-size native renderer that picks ad_unified2 or ad_unified from second_native_layout_on_off.
 * It fills the view with AdHelper.populateNativeView, after destroying and replacing the ad held
 * in AdHelper.currentNativeAd.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alrazo.lsaza.R;

public final class UnifiedNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;

    public UnifiedNativeAdLoadedListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (AdHelper.currentNativeAd != null) {
            AdHelper.currentNativeAd.destroy();
        }
        AdHelper.currentNativeAd = nativeAd;
        int layout = RemoteConfig.config.getSecond_native_layout_on_off() == 1
                ? R.layout.ad_unified2 : R.layout.ad_unified;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
        AdHelper.populateNativeView(activity, nativeAd, adView);
        // Requires a non-null container, and clearing it first leaves only the new ad view in it.
        container.removeAllViews();
        container.addView(adView);
    }
}
