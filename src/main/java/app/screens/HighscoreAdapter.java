/*
 * Supplies the highscore list with a fixed set of rows, one per play mode. getItem maps each
 * position to a PlayState. Each getView call inflates a new row, checks its two text views, wraps
 * them in a ResultBinding and labels it with the mode's name and a colon. It then attaches an
 * observer of that mode's highscore LiveData, built on the row's binding. All observers use the
 * owner given at construction, which HighscoreFragment passes as its view lifecycle owner.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.alrazo.lsaza.R;
import app.databinding.ResultBinding;
import model.PlayState;
import viewmodel.ScoreViewModel;

/**
 * Lists the local highscore of every play mode.
 */
public final class HighscoreAdapter extends BaseAdapter {

    public final Activity activity;
    public final ScoreViewModel viewModel;
    public final LifecycleOwner owner;

    public HighscoreAdapter(Activity activity, ScoreViewModel viewModel, LifecycleOwner owner) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        // Matches the four positions getItem distinguishes. Any position from 3 upward maps to
        // TILT, so a larger count would repeat TILT rows.
        return 4;
    }

    @Override
    public final Object getItem(int position) {
        // Position 0 gives CLASSIC, 1 gives ARCADE and 2 gives RAINING. Every other value,
        // including 3 or a negative one, falls through to TILT.
        return position != 0 ? position != 1 ? position != 2 ? PlayState.TILT :
                PlayState.RAINING : PlayState.ARCADE : PlayState.CLASSIC;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint({"SetTextI18n", "ViewHolder"})
    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a fresh row. Passing parent with
        // attachToRoot false gives the row the parent's layout params but leaves attaching to the
        // ListView.
        View resultView = LayoutInflater.from(activity).inflate(R.layout.highscore_item, parent,
                false);
        // id is set before each lookup. When a check fails, id still holds the view that was not
        // found, and the throw at the end names it.
        int id = R.id.highschore_label;
        TextView label = ViewBindings.findChildViewById(resultView, id);
        if (label != null) {
            id = R.id.tv_highscore;
            TextView highscore = ViewBindings.findChildViewById(resultView, id);
            if (highscore != null) {
                ResultBinding result = new ResultBinding((RelativeLayout) resultView, label, highscore);

                // getItem supplies the mode, so the label text and the LiveData chosen follow the
                // position mapping above.
                switch ((PlayState) getItem(pos)) {
                    case CLASSIC:
                        label.setText(activity.getString(R.string.btn_classic_string)
                                + ":");
                        // These observers are bound to owner, so LiveData stops delivering to them
                        // once owner is destroyed; the row drawn before for the same mode is let go.
                        viewModel.classicHighscore.removeObservers(owner);
                        viewModel.classicHighscore.observe(owner, new ScoreLogObserver(result, 0));
                        break;

                    case ARCADE:
                        label.setText(activity.getString(R.string.btn_arcade_string) + ":");
                        viewModel.arcadeHighscore.removeObservers(owner);
                        viewModel.arcadeHighscore.observe(owner, new ValueTextObserver(result, 0));
                        break;

                    case RAINING:
                        label.setText(activity.getString(R.string.btn_raining_string)
                                + ":");
                        viewModel.rainingHighscore.removeObservers(owner);
                        viewModel.rainingHighscore.observe(owner, new ScoreTextObserver(result, 0));
                        break;

                    case TILT:
                        label.setText(activity.getString(R.string.btn_tilt_string) + ":");
                        viewModel.tiltHighscore.removeObservers(owner);
                        // TILT is the only mode here that uses BindingTextObserver.
                        viewModel.tiltHighscore.observe(owner, new BindingTextObserver(result));
                        break;
                    default:
                        break;
                }

                // Checks the inflated root before it is handed to the ListView.
                app.util.Checks.checkValue(resultView, "view");
                return resultView;
            }
        }
        // Reached only when the label or the highscore text view is absent from the row layout.
        // getResourceName turns the failing id into a readable name for the message.
        String resourceName = resultView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
