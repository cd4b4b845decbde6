/*
 * Renders a loaded native ad into a small slot. It destroys the ad held in
 * AdHelper.currentNativeAd before storing the new one, so the native listeners share that single
 * slot. The layout is chosen from the second_native_layout_on_off remote setting and filled by
 * AdHelper.populateSmallNativeView. The container is then cleared and the view added.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alrazo.lsaza.R;

public final class SmallNativeAdInflateListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;

    public SmallNativeAdInflateListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroying first releases the previous ad's resources before the shared reference is
        // overwritten.
        if (AdHelper.currentNativeAd != null) {
            AdHelper.currentNativeAd.destroy();
        }
        AdHelper.currentNativeAd = nativeAd;
        if (RemoteConfig.config.getSecond_native_layout_on_off() == 1) {
            // Inflated with no parent, so the layout root's layout attributes are not applied;
            // addView then gives it the container's default params.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_small_native_flagmax2, null);
            AdHelper.populateSmallNativeView(activity, nativeAd, adView);
            if (container != null) {
                container.removeAllViews();
            }
            container.addView(adView);
        } else {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_small_native_flagmax, null);
            AdHelper.populateSmallNativeView(activity, nativeAd, adView);
            if (container != null) {
                container.removeAllViews();
            }
            container.addView(adView);
        }
    }
}
