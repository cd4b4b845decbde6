/*
 * A LiveData observer that shows each Integer as decimal text, for example 7 as "7", in one of two
 * views chosen by the kind fixed at construction.
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.databinding.ResultBinding;
import app.databinding.GameBinding;
import app.util.Checks;

/**
 * Kind 0 writes Integer values into a ResultBinding's tvResult; any other kind writes them into a
 * GameFragment's scoreText. The target type must match the kind.
 */
public final class ScoreTextObserver implements Observer {
    public final int kind;
    public final Object target;

    public ScoreTextObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                ResultBinding binding = (ResultBinding) this.target;
                Integer v = (Integer) o;

                Checks.checkParam(binding, "$binding");
                // A null value shows as the text "null", because String.valueOf receives an
                // Object.
                binding.tvResult.setText(String.valueOf(v));
                break;
            }
            default: {
                // A target that is not a GameFragment throws ClassCastException here when the kind
                // is not 0.
                GameFragment fragment = (GameFragment) this.target;
                Integer v = (Integer) o;

                Checks.checkParam(fragment, "this$0");

                // The fragment's binding is read on each change rather than at construction.
                GameBinding binding = fragment.binding;
                if (binding != null) {
                    binding.scoreText.setText(String.valueOf(v));
                } else {
                    Checks.missing("binding");
                    // not reached
                }
            }
        }
    }
}
