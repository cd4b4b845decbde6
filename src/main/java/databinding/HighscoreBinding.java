/*
 * Immutable set of view references for the highscore screen, handed in whole by whoever inflates
 * the layout. It performs no inflation or lookups itself, and its fields simply expose the views
 * given.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * The views of fragment_highscore that HighscoreFragment uses.
 */
public final class HighscoreBinding {
    public final RelativeLayout root;
    public final FrameLayout bottomNative;
    public final Button btnBack;
    public final Button btnReset;
    public final NativeAdLayout facebookMainNative;
    public final ListView lvHighscore;
    public final FrameLayout nativeAdContainer;

    /**
     * Arguments go straight to fields in this order. Two parameters are FrameLayouts, so swapping
     * bottomNative and nativeAdContainer would still compile.
     */
    public HighscoreBinding(RelativeLayout root, FrameLayout bottomNative, Button btnBack, Button btnReset,
            NativeAdLayout facebookMainNative, ListView lvHighscore, FrameLayout nativeAdContainer) {
        this.root = root;
        this.bottomNative = bottomNative;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.facebookMainNative = facebookMainNative;
        this.lvHighscore = lvHighscore;
        this.nativeAdContainer = nativeAdContainer;
    }
}
