// Stand-in for Google Mobile Ads' NativeAdView: the FrameLayout a native ad is laid out in, knowing which views show its assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /** The ad this view now shows. */
    public void setNativeAd(NativeAd ad) {
        // The ad is only stored here; the SDK also wires the asset views for clicks and
        // impressions.
        nativeAd = ad;
    }
}
