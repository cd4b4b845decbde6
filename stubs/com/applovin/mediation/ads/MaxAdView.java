// Stand-in for AppLovin MAX's MaxAdView (banner): no ad network here, so a load leaves it empty.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public final class MaxAdView extends FrameLayout {

    /**
     * The ad unit id is ignored here, while the SDK loads banners for that id.
     */
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    /** No fill: nothing is shown (no listener is told, as none is set). */
    public void loadAd() {
    }
}
