package app.screens;

import androidx.lifecycle.Observer;

import databinding.GameBinding;

/**
 * Shows the classic score in scoreText, or a dash when t3.i_2.b(score) returns true.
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
        t3.i_2.h(fragment, "this$0");
        GameBinding current = fragment.binding;
        if (current != null) {
            current.scoreText.setText(t3.i_2.b(score) ? "-" : String.valueOf(score));
        } else {
            t3.i_2.v("binding");
            throw null;
        }
    }
}
