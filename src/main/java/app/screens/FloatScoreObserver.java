/*
 * Observer that GameModeObserver registers for classic mode on the fragment's view lifecycle
 * owner. Each Float it receives is written into the score text of the fragment's current binding.
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.databinding.GameBinding;

/**
 * Shows the classic score in scoreText, or a dash when app.util.Checks.isNoTime(score) returns true.
 */
public final class FloatScoreObserver implements Observer {

    private final GameFragment fragment;

    public FloatScoreObserver(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GameFragment fragment = this.fragment;

        Float score = (Float) obj;
        app.util.Checks.checkParam(fragment, "this$0");
        GameBinding current = fragment.binding;
        // The binding is read on each delivery, not cached. If it is null, Checks.missing reports
        // it and the throw ends the call.
        if (current != null) {
            current.scoreText.setText(app.util.Checks.isNoTime(score) ? "-" : String.valueOf(score));
        } else {
            app.util.Checks.missing("binding");
            throw null;
        }
    }
}
