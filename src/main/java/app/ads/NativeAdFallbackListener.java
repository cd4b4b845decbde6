/*
 * Last link of the full-size native fallback chain. When the Adx retry fails, it hands the same
 * activity, container and Facebook layout to AdHelper.loadFacebookNativeAd. No other callback is
 * overridden.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFallbackListener extends com.google.android.gms.ads.AdListener {

    public final Activity activity;
    public final FrameLayout container;
    public final NativeAdLayout adLayout;

    public NativeAdFallbackListener(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        this.activity = activity;
        this.container = container;
        this.adLayout = adLayout;
    }

    @Override
    @Deprecated
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdHelper.loadFacebookNativeAd(activity, container, adLayout);
    }
}
