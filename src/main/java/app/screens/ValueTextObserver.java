/*
 * An observer that writes each Integer as decimal text, for example 42 as "42", into the view
 * selected by its kind.
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.databinding.ResultBinding;
import app.databinding.GameBinding;
import app.util.Checks;

/**
 * Kind 0 writes Integer values into a ResultBinding's tvResult; any other kind writes them into a
 * GameFragment's highscoreText. The target type must match the kind.
 */
public final class ValueTextObserver implements Observer {
    public final int kind;
    public final Object target;

    public ValueTextObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                ResultBinding binding = (ResultBinding) this.target;
                Integer score = (Integer) value;

                Checks.checkParam(binding, "$binding");
                // A null score shows as the text "null", because String.valueOf receives an
                // Object.
                binding.tvResult.setText(String.valueOf(score));
                break;
            }
            default: {
                // A target that is not a GameFragment throws ClassCastException here when the kind
                // is not 0.
                GameFragment fragment = (GameFragment) this.target;
                Integer score = (Integer) value;

                Checks.checkParam(fragment, "this$0");

                // The binding is read anew on each change, not captured at construction.
                GameBinding binding = fragment.binding;
                if (binding != null) {
                    binding.highscoreText.setText(String.valueOf(score));
                } else {
                    Checks.missing("binding");
                    // not reached
                }
            }
        }
    }
}
