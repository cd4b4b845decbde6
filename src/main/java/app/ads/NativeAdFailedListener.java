/*
 * Google Mobile Ads listener that handles a failed native-ad load by falling back in order. When
 * adx_fully_off and admob_native_ads_on_off are both 1, it issues a second native request with the
 * Adx native unit id. That request renders through UnifiedNativeAdInflateListener into the same
 * container, and NativeAdFallbackListener takes any further failure. In every other case it goes
 * straight to AdHelper.loadFacebookNativeAd. Every path can therefore end at the Facebook native
 * load.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public final class NativeAdFailedListener extends com.google.android.gms.ads.AdListener {

    public final Activity activity;
    public final FrameLayout container;
    public final NativeAdLayout adLayout;

    public NativeAdFailedListener(Activity activity, FrameLayout container, NativeAdLayout adLayout) {
        this.activity = activity;
        this.container = container;
        this.adLayout = adLayout;
    }

    @Override
    @Deprecated
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // For example, adx_fully_off 1 with admob_native_ads_on_off 0 skips the retry and loads
        // the Facebook ad at once, as does any adx_fully_off value other than 1.
        if (RemoteConfig.config.getAdx_fully_off() == 1) {
            if (RemoteConfig.config.getAdmob_native_ads_on_off() == 1) {
                AdLoader.Builder builder = new AdLoader.Builder(activity, RemoteConfig.config.getAdx_native_id());
                builder.forNativeAd(new UnifiedNativeAdInflateListener(activity, container));
                // Videos in the retried ad start with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                // The fallback listener receives the same container and adLayout, so a second
                // failure fills the same slot.
                builder.withAdListener(new NativeAdFallbackListener(activity, container, adLayout))
                        .build().loadAd(new AdRequest.Builder().build());
            } else {
                AdHelper.loadFacebookNativeAd(activity, container, adLayout);
            }
        } else {
            AdHelper.loadFacebookNativeAd(activity, container, adLayout);
        }
    }
}
