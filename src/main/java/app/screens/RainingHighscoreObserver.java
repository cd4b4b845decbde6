/*
 * Shows the raining highscore on GameFragment's highscore text and writes each value to the debug
 * log first. Even a value that arrives with no binding is logged before missing() throws.
 */
package app.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.databinding.GameBinding;

/**
 * Writes the raining highscore into highscoreText and logs every value under the tag "raining
 * highscore"; a null value shows as "null".
 */
public final class RainingHighscoreObserver implements Observer {
    private final GameFragment fragment;

    public RainingHighscoreObserver(GameFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        GameFragment fragment = this.fragment;

        Integer score = (Integer) obj;
        app.util.Checks.checkParam(fragment, "this$0");
        Log.d("raining highscore", String.valueOf(score));

        GameBinding current = fragment.binding;
        // Without a binding, missing() always throws IllegalStateException.
        if (current != null) {
            current.highscoreText.setText(String.valueOf(score));
        } else {
            app.util.Checks.missing("binding");
            throw null;
        }
    }
}
