/*
 * Arcade variant of ClassicEngine that lifts the tile limit and reports a count of placed tiles
 * instead of a time.
 */
package app.arcade;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.orchestrator.ClassicEngine;
import app.screens.CanvasFragment;

/**
 * Arcade mode: the classic board with no finish; the score is the number of tiles tapped before
 * the first miss.
 */
public final class ArcadeEngine extends ClassicEngine {

    public ArcadeEngine(FragmentActivity activity, ImageView iv, CanvasFragment fragment) {
        // With Integer.MAX_VALUE as the limit, the fixed-number finish is never reached in
        // practice.
        super(activity, iv, fragment, Integer.MAX_VALUE);
    }

    @Override
    public Number getValue() {
        return orch.tilesPlaced;
    }
}
