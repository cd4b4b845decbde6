/*
 * Immutable set of view references for the menu screen, passed in whole by whoever inflates the
 * layout. It performs no inflation or lookups itself.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * The views of fragment_menu that MenuFragment uses.
 */
public final class MenuBinding {
    public final RelativeLayout root;
    public final FrameLayout bottomNative;
    /**
     * The four mode buttons are RelativeLayouts, while exit and highscore are real Buttons.
     */
    public final RelativeLayout btnArcade;
    public final RelativeLayout btnClassic;
    public final Button btnExit;
    public final Button btnHighscore;
    public final RelativeLayout btnRaining;
    public final RelativeLayout btnTilt;
    public final NativeAdLayout facebookMainNative;
    public final FrameLayout nativeAdContainer;

    /**
     * Many parameters share a type: the root and four mode layouts, two Buttons and two
     * FrameLayouts. The compiler cannot catch a swap, so the call must follow this order exactly.
     */
    public MenuBinding(RelativeLayout root, FrameLayout bottomNative, RelativeLayout btnArcade,
            RelativeLayout btnClassic, Button btnExit, Button btnHighscore, RelativeLayout btnRaining,
            RelativeLayout btnTilt, NativeAdLayout facebookMainNative, FrameLayout nativeAdContainer) {
        this.root = root;
        this.bottomNative = bottomNative;
        this.btnArcade = btnArcade;
        this.btnClassic = btnClassic;
        this.btnExit = btnExit;
        this.btnHighscore = btnHighscore;
        this.btnRaining = btnRaining;
        this.btnTilt = btnTilt;
        this.facebookMainNative = facebookMainNative;
        this.nativeAdContainer = nativeAdContainer;
    }
}
