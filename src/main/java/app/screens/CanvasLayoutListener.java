/*
 * Waits until a CanvasFragment's canvas ImageView has a positive width and height, then builds the
 * game engine that matches the view model's current PlayState and shows it. The listener reads the
 * fragment's binding, vm and hitListener, writes the new engine into the fragment's engine field,
 * and then calls show on whatever that field holds. Each layout change with a sized canvas and a
 * non-null state builds a fresh engine, which replaces the previous one. With a null state the
 * engine already stored is shown again.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.arcade.ArcadeEngine;
import app.databinding.CanvasBinding;
import chart.Chart;
import model.PlayState;
import app.orchestrator.ClassicEngine;
import app.raining.RainingEngine;
import app.tilt.TiltEngine;
import app.util.Checks;
import viewmodel.ScoreViewModel;

/**
 * Holds the fragment whose fields are read and written on every layout change.
 */
public final class CanvasLayoutListener implements View.OnLayoutChangeListener {
    public final CanvasFragment fragment;

    public CanvasLayoutListener(CanvasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        CanvasFragment owner = fragment;

        Checks.checkParam(owner, "this$0");

        CanvasBinding binding = owner.binding;
        if (binding != null) {
            // A zero width or height, as before the first measure, makes this call do nothing; a
            // later layout change tries again.
            if (binding.ivCanvas.getWidth() > 0) {
                // binding is read from the fragment again before each use, not kept from the
                // earlier read.
                binding = owner.binding;
                if (binding != null) {
                    if (binding.ivCanvas.getHeight() > 0) {
                        ScoreViewModel vm = owner.vm;
                        if (vm != null) {
                            // The state is read at layout time, so the engine matches the mode
                            // selected when the canvas is laid out.
                            PlayState state = vm.playState.getValue();
                            // An unset state keeps whatever engine was created before.
                            if (state != null) {
                                // Each case passes the activity, the canvas view and the fragment
                                // to the engine's constructor.
                                switch (state) {
                                    case CLASSIC: {
                                        FragmentActivity activity = owner.requireActivity();
                                        Checks.checkValue(activity, "requireActivity()");

                                        binding = owner.binding;
                                        if (binding != null) {
                                            ImageView view = binding.ivCanvas;
                                            Checks.checkValue(view, "binding.ivCanvas");
                                            owner.engine = new ClassicEngine(activity, view, fragment);
                                            break;
                                        }

                                        // Reached only when binding is null at this point.
                                        Checks.missing("binding");
                                        // not reached
                                    }

                                    case ARCADE: {
                                        FragmentActivity activity = owner.requireActivity();
                                        Checks.checkValue(activity, "requireActivity()");

                                        binding = owner.binding;
                                        if (binding != null) {
                                            ImageView view = binding.ivCanvas;
                                            Checks.checkValue(view, "binding.ivCanvas");
                                            owner.engine = new ArcadeEngine(activity, view, fragment);
                                            break;
                                        }

                                        Checks.missing("binding");
                                        // not reached
                                    }

                                    case TILT: {
                                        FragmentActivity activity = owner.requireActivity();
                                        Checks.checkValue(activity, "requireActivity()");

                                        binding = owner.binding;
                                        if (binding != null) {
                                            ImageView view = binding.ivCanvas;
                                            Checks.checkValue(view, "binding.ivCanvas");
                                            owner.engine = new TiltEngine(activity, view, fragment);
                                            break;
                                        }

                                        Checks.missing("binding");
                                        // not reached
                                    }

                                    case RAINING: {
                                        FragmentActivity activity = owner.requireActivity();
                                        Checks.checkValue(activity, "requireActivity()");

                                        binding = owner.binding;
                                        if (binding != null) {
                                            ImageView view = binding.ivCanvas;
                                            Checks.checkValue(view, "binding.ivCanvas");
                                            // Only the raining engine also receives the fragment's
                                            // hitListener.
                                            owner.engine = new RainingEngine(activity, view, fragment, owner.hitListener);
                                            break;
                                        }

                                        Checks.missing("binding");
                                        // not reached
                                    }
                                }
                            }
                        } else {
                            // With no view model no engine is chosen or shown, so the method
                            // returns here.
                            Checks.missing("vm");
                            return;
                        }

                        // Shows whichever engine is stored now, including one built by an earlier
                        // call when the state is null.
                        Chart current = owner.engine;
                        if (current != null) {
                            current.show();
                        } else {
                            // Reached when no engine has been stored, for example on the first
                            // sized layout while the state is still null.
                            Checks.missing("engine");
                            // not reached
                        }
                    }
                } else {
                    Checks.missing("binding");
                    // not reached
                }
            }
        } else {
            Checks.missing("binding");
            // not reached
        }
    }
}
