/*
 * Plain holder for the description screen's views, all set once in the constructor.
 * nativeadcontainer with facebookMainNative has the FrameLayout-plus-NativeAdLayout shape of
 * AdHelper's large native slot. bottomnative alone fits the FrameLayout-only small slot. The two
 * buttons and tvDesc are the screen's own controls.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

/**
 * The views of fragment_description that DescriptionFragment uses.
 */
public final class DescriptionBinding {
    public final RelativeLayout root;
    public final FrameLayout bottomnative;
    public final RelativeLayout btnCancel;
    public final RelativeLayout btnStart;
    public final NativeAdLayout facebookMainNative;
    public final FrameLayout nativeadcontainer;
    public final TextView tvDesc;

    public DescriptionBinding(RelativeLayout root, FrameLayout bottomnative, RelativeLayout btnCancel,
            RelativeLayout btnStart, NativeAdLayout facebookMainNative, FrameLayout nativeadcontainer,
            TextView tvDesc) {
        this.root = root;
        this.bottomnative = bottomnative;
        this.btnCancel = btnCancel;
        this.btnStart = btnStart;
        this.facebookMainNative = facebookMainNative;
        this.nativeadcontainer = nativeadcontainer;
        this.tvDesc = tvDesc;
    }
}
