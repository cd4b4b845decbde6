/*
 * Shows the current mode's score and highscore above the game canvas. The view is inflated and
 * bound by hand, then a GameModeObserver watches playState on the activity-scoped ScoreViewModel
 * and keeps the texts in step with the chosen mode.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.alrazo.lsaza.R;

import app.databinding.GameBinding;
import viewmodel.ScoreViewModel;

/**
 * The gameplay screen: the chosen mode's score and highscore above the canvas (CanvasFragment,
 * named in fragment_game).
 */
public final class GameFragment extends Fragment {

    public GameBinding binding;
    public ScoreViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        binding = new GameBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.tv_score),
                ViewBindings.findChildViewById(view, R.id.tv_highscore));
        return binding.root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ScoreViewModel.class);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed. The
        // binding is already set here because onCreateView ran first.
        viewModel.playState.observe(getViewLifecycleOwner(), new GameModeObserver(this));
    }
}
