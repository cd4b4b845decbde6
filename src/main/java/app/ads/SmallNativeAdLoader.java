/*
 * Google Mobile Ads listener for a failed small native load. Only when adx_fully_off and
 * admob_native_ads_on_off are both 1 does it retry with the Adx native unit id. That retry renders
 * through SmallNativeAdInflateListener and passes any further failure to
 * SmallNativeAdFallbackListener. For any other combination the failure ends here, with no Facebook
 * fallback and the container left as it was.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public final class SmallNativeAdLoader extends com.google.android.gms.ads.AdListener {

    public final Activity activity;
    public final FrameLayout container;

    public SmallNativeAdLoader(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    @Deprecated
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // For example, adx_fully_off 1 with admob_native_ads_on_off 0 leaves the slot without any
        // retry.
        if (RemoteConfig.config.getAdx_fully_off() == 1) {
            if (RemoteConfig.config.getAdmob_native_ads_on_off() == 1) {
                AdLoader.Builder builder = new AdLoader.Builder(activity, RemoteConfig.config.getAdx_native_id());
                builder.forNativeAd(new SmallNativeAdInflateListener(activity, container));
                // The retried ad's video starts unmuted, the same as in the full-size chain.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                builder.withAdListener(new SmallNativeAdFallbackListener(activity, container))
                        .build().loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
