/*
 * Builds the main menu and routes every button to one handler. onCreateView inflates the layout,
 * checks each required child and wraps them in a MenuBinding. It then requests the ads and sets
 * this fragment as the click listener of all six buttons. onClick works out which button was
 * tapped by comparing against the binding. A mode button requests an interstitial, asks the host's
 * GameListener to show the description screen and stores the mode in the shared ScoreViewModel.
 * onAttach sets listener and onActivityCreated sets viewModel, and a click that needs one of them
 * while it is null reports it missing and throws.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import databinding.MenuBinding;
import model.GameScreen;
import model.PlayState;
import viewmodel.ScoreViewModel;

/**
 * Menu with the play modes, the highscore and the exit buttons.
 */
public final class MenuFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach. onClick reads it for both navigation paths.
     */
    public GameListener listener;
    /**
     * Set once every lookup in onCreateView succeeds. onClick needs it to tell the buttons apart.
     */
    public MenuBinding binding;
    /**
     * Set in onActivityCreated. Only the mode buttons in onClick use it, to store the chosen mode.
     */
    public ScoreViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app.util.Checks.checkParam(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // id is set before each lookup, so on any failed check it names the absent view for the
        // message at the end.
        int id = R.id.all_native_relative;
        RelativeLayout view2 = ViewBindings.findChildViewById(view, id);

        if (view2 != null) {
            id = R.id.bottomnative;
            FrameLayout view3 = ViewBindings.findChildViewById(view, id);

            if (view3 != null) {
                id = R.id.btn_arcade;
                RelativeLayout view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.btn_classic;
                    RelativeLayout view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        id = R.id.btn_exit;
                        Button view6 = ViewBindings.findChildViewById(view, id);
                        if (view6 != null) {
                            id = R.id.btn_highscore;
                            Button view7 = ViewBindings.findChildViewById(view, id);
                            if (view7 != null) {
                                id = R.id.btn_raining;
                                RelativeLayout view8 = ViewBindings.findChildViewById(view, id);
                                if (view8 != null) {
                                    id = R.id.btn_tilt;
                                    RelativeLayout view9 = ViewBindings.findChildViewById(view, id);
                                    if (view9 != null) {
                                        id = R.id.facebook_main_native;

                                        NativeAdLayout view10 = ViewBindings.findChildViewById(view, id);
                                        if (view10 != null) {
                                            id = R.id.nativeadcontainer;
                                            FrameLayout view11 = ViewBindings.findChildViewById(view, id);
                                            if (view11 != null) {
                                                // The title view and all_native_relative are
                                                // required to exist but are not passed to
                                                // MenuBinding.
                                                id = androidx.media.R.id.title;
                                                TextView view12 = ViewBindings.findChildViewById(view, id);

                                                if (view12 != null) {
                                                    binding = new MenuBinding((RelativeLayout) view, view3,
                                                            view4, view5, view6, view7, view8, view9, view10,
                                                            view11);

                                                    // binding was assigned just above, so this null
                                                    // branch is not reached in this flow.
                                                    MenuBinding current = binding;
                                                    if (current == null) {
                                                        app.util.Checks.missing("binding");
                                                        throw null;
                                                    }

                                                    AdHelper.showNativeAd(MenuFragment.this.getActivity(),
                                                            current.nativeAdContainer, current.facebookMainNative);

                                                    // The bottom native ad depends on the remote config
                                                    // flag being exactly 1. The main native ad above is
                                                    // requested unconditionally.
                                                    if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1)
                                                        AdHelper.showBottomNativeAd(MenuFragment.this.getActivity(),
                                                                current.bottomNative);

                                                    // One listener serves all six buttons, so onClick
                                                    // has to identify the tapped view itself.
                                                    current.btnClassic.setOnClickListener(this);
                                                    current.btnArcade.setOnClickListener(this);
                                                    current.btnRaining.setOnClickListener(this);
                                                    current.btnTilt.setOnClickListener(this);
                                                    current.btnHighscore.setOnClickListener(this);
                                                    current.btnExit.setOnClickListener(this);
                                                    return current.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the play mode set in onClick is seen by the other fragments of
        // the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ScoreViewModel.class);

    }

    @Override
    public final void onAttach(Context context) {
        // The context must not be null, and the host must implement GameListener or the attach
        // fails with a ClassCastException.
        app.util.Checks.checkParam(context, "context");
        super.onAttach(context);
        if (context instanceof GameListener) {
            listener = ((GameListener) (context));
        } else {
            throw new ClassCastException(context.toString() + "must implement FragmentListener");
        }
    }

    @Override
    public final void onClick(View v) {
        app.util.Checks.checkParam(v, "v");
        // The bound buttons are the reference the tapped view is compared against, so a click with
        // no binding cannot be routed.
        MenuBinding current = binding;
        if (current == null) {
            app.util.Checks.missing("binding");
            throw null;
        }

        // Only the four mode buttons assign this; the highscore and exit buttons leave through the
        // early return below.
        PlayState mode;
        // The checks run in order and the first match fixes mode. For example, tapping btnTilt
        // fails the classic and arcade checks and sets TILT.
        if (app.util.Checks.areSame(v, current.btnClassic)) {
            mode = PlayState.CLASSIC;
        } else if (app.util.Checks.areSame(v, current.btnArcade)) {
            mode = PlayState.ARCADE;
        } else if (app.util.Checks.areSame(v, current.btnTilt)) {
            mode = PlayState.TILT;
        } else if (app.util.Checks.areSame(v, current.btnRaining)) {
            mode = PlayState.RAINING;
        } else {
            // The highscore button navigates without an interstitial; btnExit closes the game, and
            // any other view returns with no action in this method.
            if (app.util.Checks.areSame(v, current.btnHighscore)) {
                // The listener is required only when the highscore button was tapped. An exit tap
                // never reads it.
                GameListener gameListener = listener;
                if (gameListener == null) {
                    app.util.Checks.missing("listener");
                    throw null;
                }
                gameListener.onNavigate(GameScreen.HIGHSCORE);
            } else if (app.util.Checks.areSame(v, current.btnExit)) {
                // Finishing the activity closes this fragment along with the rest of the screen.
                requireActivity().finish();
            }
            return;
        }

        // every play mode button opens the description of the chosen mode
        AdHelper.showInterstitial(MenuFragment.this.getActivity(), null, false);
        // The interstitial request above is made before the listener is checked. A null listener
        // therefore throws after that call.
        GameListener gameListener = listener;
        if (gameListener == null) {
            app.util.Checks.missing("listener");
            throw null;
        }
        // Navigation is requested before the mode is stored, so playState changes only after
        // onNavigate returns.
        gameListener.onNavigate(GameScreen.DESCRIPTION);
        ScoreViewModel model = viewModel;
        if (model == null) {
            app.util.Checks.missing("vm");
            throw null;
        }
        // setValue runs on the main thread, where click callbacks are delivered, and notifies the
        // active observers of playState.
        model.playState.setValue(mode);
    }
}
