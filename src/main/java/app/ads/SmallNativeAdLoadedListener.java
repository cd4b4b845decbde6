/*
 * Same rendering as the small inflate listener, with the layout picked in one expression:
 * ad_small_native_flagmax2 when second_native_layout_on_off is 1, otherwise
 * ad_small_native_flagmax. It also replaces and destroys the ad in AdHelper.currentNativeAd.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alrazo.lsaza.R;

public final class SmallNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;

    public SmallNativeAdLoadedListener(Activity activity, FrameLayout container) {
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
                ? R.layout.ad_small_native_flagmax2 : R.layout.ad_small_native_flagmax;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
        AdHelper.populateSmallNativeView(activity, nativeAd, adView);
        // The container must be non-null here, and clearing it first keeps exactly one ad view in
        // the slot.
        container.removeAllViews();
        container.addView(adView);
    }
}
