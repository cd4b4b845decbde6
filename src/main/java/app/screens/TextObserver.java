/*
 * Mode 0 turns each observed PlayState into its description string in a DescriptionFragment's
 * tvDesc. Any other mode writes a Float into a GameFragment's highscoreText. The mode decides both
 * how the stored fragment is cast and how the value is cast, so the two must agree.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alrazo.lsaza.R;

import app.databinding.DescriptionBinding;
import app.databinding.GameBinding;
import model.PlayState;
import app.util.Checks;

public final class TextObserver implements Observer {
    /**
     * Fixed at construction; 0 selects the description branch, and every other value selects the
     * high score branch.
     */
    public final int mode;
    public final Fragment fragment;

    public TextObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.mode) {
            case 0: {
                DescriptionFragment fragment = (DescriptionFragment) this.fragment;
                PlayState state = (PlayState) o;

                Checks.checkParam(fragment, "this$0");
                // A null state leaves the previous description in place.
                if (state == null) return;

                int desc;
                // For example, RAINING selects R.string.desc_raining, which getString resolves to
                // text below.
                switch (state) {
                    case CLASSIC:
                        desc = R.string.desc_classic;
                        break;
                    case ARCADE:
                        desc = R.string.desc_arcade;
                        break;
                    case RAINING:
                        desc = R.string.desc_raining;
                        break;
                    case TILT:
                        desc = R.string.desc_tilt;
                        break;
                    default:
                        // Any other PlayState value also leaves the text unchanged.
                        return;
                }

                // The binding is read when the change arrives, so a state delivered before
                // onCreateView stored it reaches the missing-binding path.
                DescriptionBinding binding = fragment.binding;
                if (binding != null) {
                    binding.tvDesc.setText(fragment.getString(desc));
                    return;
                }

                Checks.missing("binding");
                break;
            }

            default:
                GameFragment fragment = (GameFragment) this.fragment;
                // The cast fails with ClassCastException if a mode other than 0 is paired with a
                // non-Float value.
                Float value = (Float) o;

                Checks.checkParam(fragment, "this$0");

                // As in mode 0, the binding is read from the fragment at each change.
                GameBinding binding = fragment.binding;
                if (binding != null) {
                    // A dash is shown when Checks.isNoTime reports the value; otherwise its string
                    // form.
                    String text = "-";
                    if (!Checks.isNoTime(value)) {
                        text = String.valueOf(value);
                    }
                    binding.highscoreText.setText(text);
                } else {
                    Checks.missing("binding");
                    // not reached
                }
        }
    }
}
