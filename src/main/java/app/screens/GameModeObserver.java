/*
 * Subscribes the game screen to the score data of whichever play mode it receives. Each case takes
 * the ScoreViewModel held by the fragment and observes that mode's highscore and current score
 * LiveData, with one observer class for each value. Every observer is bound to the fragment's view
 * lifecycle owner, so LiveData stops delivering to it once that view is destroyed. A null mode
 * does nothing. A mode whose case runs while the fragment has no view model makes
 * Checks.missing("vm") report it, and the throw follows.
 */
package app.screens;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import model.PlayState;
import viewmodel.ScoreViewModel;

public final class GameModeObserver implements Observer {
    private final GameFragment fragment;

    public GameModeObserver(GameFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        GameFragment fragment = this.fragment;
        PlayState mode = (PlayState) obj;
        app.util.Checks.checkParam(fragment, "this$0");
        // A null mode returns here, before the view model is read, so no observers are added.
        if (mode == null) {
            return;
        }
        ScoreViewModel viewModel;
        LifecycleOwner owner;
        Observer highscoreObserver;

        switch (mode) {
            case CLASSIC:
                viewModel = fragment.viewModel;
                if (viewModel != null) {

                    owner = fragment.getViewLifecycleOwner();
                    // The second argument is passed through as given. CLASSIC is the only case
                    // that uses TextObserver and FloatScoreObserver.
                    highscoreObserver = new TextObserver(fragment, 1);
                    viewModel.classicHighscore.observe(owner, highscoreObserver);

                    viewModel.classicScore.observe(fragment.getViewLifecycleOwner(), new FloatScoreObserver(fragment));

                    return;
                } else {
                    app.util.Checks.missing("vm");
                    throw null;
                }
            case ARCADE:
                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.arcadeHighscore.observe(fragment.getViewLifecycleOwner(), new ArcadeHighscoreObserver(fragment));
                    viewModel.arcadeScore.observe(fragment.getViewLifecycleOwner(), new ArcadeScoreObserver(fragment));
                    return;
                } else {
                    app.util.Checks.missing("vm");
                    throw null;
                }

            case TILT:
                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // ValueTextObserver, ScoreTextObserver and ScoreLogObserver are built here
                    // with a GameFragment and 1, while HighscoreAdapter builds the same classes
                    // with a ResultBinding and 0.
                    viewModel.tiltHighscore.observe(fragment.getViewLifecycleOwner(), new ValueTextObserver(fragment, 1));
                    viewModel.tiltScore.observe(fragment.getViewLifecycleOwner(), new ScoreTextObserver(fragment, 1));
                    return;
                } else {
                    app.util.Checks.missing("vm");
                    throw null;
                }

            case RAINING:
                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.rainingHighscore.observe(fragment.getViewLifecycleOwner(), new RainingHighscoreObserver(fragment));
                    viewModel.rainingScore.observe(fragment.getViewLifecycleOwner(), new ScoreLogObserver(fragment, 1));
                    return;
                } else {
                    app.util.Checks.missing("vm");
                    throw null;
                }

            // Only reached by a PlayState constant not listed above, which registers nothing.
            default:
                return;
        }
    }
}
