/*
 * Hosts the game's drawing view and connects an engine to the screen. A layout listener on
 * ivCanvas builds the engine, and the engine reports through chartListener. chartListener posts
 * scores into the activity-scoped ScoreViewModel and, at game over, hands a better score to the
 * host GameListener and shows a dialog. Back and onPause both go through pause(), which stops a
 * running engine and shows a pause dialog whose buttons are handled by shared click listeners
 * under PAUSE_KIND. Hits and misses come back to this fragment as haptic feedback.
 */
package app.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.PauseMenuClickListener;
import com.alrazo.lsaza.navratriActivity.SendMessageClickListener;

import app.databinding.CanvasBinding;
import app.util.Checks;
import chart.Chart;
import model.GameScreen;
import model.PlayState;
import plot.HitListener;
import viewmodel.ScoreViewModel;

/**
 * The game canvas: holds the engine of the chosen mode, passes its score to the ScoreViewModel,
 * pauses it on Back, and at game over hands a better score to the host and shows the result.
 */
public final class CanvasFragment extends Fragment implements HitListener {
    /** Kind of the pause dialog's buttons in the shared click listeners. */
    public static final int PAUSE_KIND = 4;

    public CanvasBinding binding;
    public ScoreViewModel vm;
    public Chart engine;
    /** Told of every hit and miss: it answers with haptic feedback. */
    public HitListener hitListener = this;
    public GameListener listener;
    public Dialog pauseDialog;
    public final CanvasLayoutListener layoutListener = new CanvasLayoutListener(this);

    public final Chart.ChartListener chartListener = new Chart.ChartListener() {
        @Override
        public void onValueChanged(Number value) {
            // postValue delivers the score to observers on a later main-thread pass. A mode
            // missing from this switch posts nothing.
            switch (vm.playState.getValue()) {
                case CLASSIC:
                    vm.classicScore.postValue(value.floatValue());
                    break;
                case ARCADE:
                    vm.arcadeScore.postValue(value.intValue());
                    break;
                case RAINING:
                    vm.rainingScore.postValue(value.intValue());
                    break;
                case TILT:
                    vm.tiltScore.postValue(value.intValue());
                    break;
            }
        }

        /**
         * Game over, on the main thread: a better score becomes the highscore (classic: a lower
         * time, never no time; the others: higher), then the result is shown.
         */
        @Override
        public void onStop() {
            // The dialog below needs a context, and requireContext() throws once the fragment is
            // detached.
            if (!isAdded()) return;
            PlayState mode = vm.playState.getValue();
            Number score = engine.getValue();
            // Posts the final score first, so the score text shows it under the dialog.
            onValueChanged(score);
            boolean classic = mode == PlayState.CLASSIC;
            Number best = classic ? vm.classicHighscore.getValue() : mode == PlayState.ARCADE
                    ? vm.arcadeHighscore.getValue() : mode == PlayState.RAINING
                    ? vm.rainingHighscore.getValue() : vm.tiltHighscore.getValue();
            // Classic keeps the lowest time: a 12.5 s run beats a best of 14.0. The other modes
            // keep the highest count, so 8 beats 7 and a tie changes nothing.
            if (classic ? score.floatValue() < best.floatValue() : score.intValue() > best.intValue()) {
                listener.onStateChanged(score, mode);
            }
            // The dialog can't be cancelled, so the menu button is the only way out.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.game_over)
                    .setMessage(classic && Checks.isNoTime(score.floatValue()) ? "-" : String.valueOf(score))
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_menu_string, (dialog, which) -> listener.onNavigate(GameScreen.MENU))
                    .show();
        }

        /**
         * The engine runs: one engine a game, so the canvas stops building engines on layout.
         */
        @Override
        public void onStart() {
            binding.ivCanvas.removeOnLayoutChangeListener(layoutListener);
            // Publishes the starting score, so the score text resets when a game begins.
            onValueChanged(engine.getValue());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canvas, container, false);
        // The binding is built by hand from the inflated root and its iv_canvas child.
        binding = new CanvasBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.iv_canvas));
        // The listener stays registered until the engine's onStart removes it.
        binding.ivCanvas.addOnLayoutChangeListener(layoutListener);
        return binding.root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so GameFragment sees the same scores and play state.
        vm = new ViewModelProvider(requireActivity()).get(ScoreViewModel.class);

        pauseDialog = new Dialog(requireContext());
        pauseDialog.setContentView(R.layout.dialog_pause);
        // A touch outside must not close the pause dialog, or the engine would stay stopped with
        // no dialog on screen.
        pauseDialog.setCanceledOnTouchOutside(false);
        pauseDialog.setOnKeyListener(KeyConsumer.INSTANCE);
        pauseDialog.findViewById(R.id.btn_resume).setOnClickListener(new SendMessageClickListener(this, PAUSE_KIND));
        pauseDialog.findViewById(R.id.btn_menu).setOnClickListener(new PauseMenuClickListener(this, PAUSE_KIND));

        // Tied to the view's lifecycle and always enabled, so while this view exists Back pauses
        // the game instead of leaving the screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        pause();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement GameListener, or attaching throws ClassCastException.
        listener = (GameListener) context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the game, so it doesn't keep running unseen.
        pause();
    }

    /**
     * Pauses a running engine and shows the pause dialog.
     */
    public void pause() {
        // engine is null until layout has built one, and hasData() is true only while the engine
        // runs. The isShowing check stops a second Back from repeating the pause.
        if (engine != null && engine.hasData() && !pauseDialog.isShowing()) {
            // update() stops the loop without ending the game, so the engine can resume later.
            engine.update();
            pauseDialog.show();
        }
    }

    @Override
    public void onHit() {
        // A hit gives a light tick; a miss, below, gives a stronger one.
        binding.ivCanvas.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    @Override
    public void onMiss() {
        binding.ivCanvas.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
