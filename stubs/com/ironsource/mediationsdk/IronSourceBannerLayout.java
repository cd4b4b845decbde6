// Stand-in for ironSource's IronSourceBannerLayout: the FrameLayout a banner is shown in; no ad network here, so it stays empty.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public final class IronSourceBannerLayout extends FrameLayout {

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
