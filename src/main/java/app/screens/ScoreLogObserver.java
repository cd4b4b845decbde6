package app.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.databinding.ResultBinding;
import app.databinding.GameBinding;
import app.util.Checks;

/**
 * Kind 0 shows a Float in tvResult, with a dash when Checks.isNoTime reports it. Any other kind logs
 * an Integer under the tag "raining score" and shows it in scoreText.
 */
public final class ScoreLogObserver implements Observer {
    public final int kind;
    public final Object target;

    public ScoreLogObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                ResultBinding binding = (ResultBinding) this.target;
                Float v = (Float) o;

                Checks.checkParam(binding, "$binding");

                String score = "-";
                if (!Checks.isNoTime(v)) score = String.valueOf(v);

                binding.tvResult.setText(score);
                break;
            }
            default: {
                GameFragment fragment = (GameFragment) this.target;
                Integer v = (Integer) o;

                Checks.checkParam(fragment, "this$0");
                Log.d("raining score", String.valueOf(v));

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
