/*
 * Last link of the small native fallback chain. When the Adx retry for a small native slot fails,
 * it passes the activity and container to AdHelper.loadSmallFallbackAd.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;

public final class SmallNativeAdFallbackListener extends com.google.android.gms.ads.AdListener {

    public final Activity activity;
    public final FrameLayout container;

    public SmallNativeAdFallbackListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    @Deprecated
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdHelper.loadSmallFallbackAd(activity, container);
    }
}
