/*
 * Copies each arcade score into GameFragment's score text. The binding is looked up on every
 * change rather than kept, so the text of the current view is the one written.
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.databinding.GameBinding;

/**
 * Writes each Integer it receives into scoreText; GameModeObserver registers it on arcadeScore,
 * and a null value shows as "null".
 */
public final class ArcadeScoreObserver implements Observer {
    private final GameFragment fragment;

    public ArcadeScoreObserver(GameFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        GameFragment fragment = this.fragment;
        Integer score = (Integer) obj;
        app.util.Checks.checkParam(fragment, "this$0");

        GameBinding current = fragment.binding;
        // A null binding ends in missing(), which always throws IllegalStateException.
        if (current != null) {
            current.scoreText.setText(String.valueOf(score));
        } else {
            app.util.Checks.missing("binding");
            throw null;
        }
    }
}
