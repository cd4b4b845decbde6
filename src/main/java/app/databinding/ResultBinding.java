/*
 * Holds the root RelativeLayout and the label and result TextViews of a highscore row, fixed at
 * construction.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one highscore_item row.
 */
public final class ResultBinding {
    public final RelativeLayout root;
    public final TextView highschoreLabel;
    public final TextView tvResult;

    public ResultBinding(RelativeLayout root, TextView highschoreLabel, TextView tvResult) {
        this.root = root;
        this.highschoreLabel = highschoreLabel;
        this.tvResult = tvResult;
    }
}
