/*
 * Shows the description of the selected game mode and lets the user start it or go back. onAttach
 * requires the host activity to be a GameListener. onCreateView inflates the layout, builds a
 * DescriptionBinding by hand, wires both buttons to this fragment and starts the native ad loads.
 * onActivityCreated then observes the activity-scoped ScoreViewModel's playState, so the
 * description text follows the chosen mode. onClick turns button taps into onNavigate calls on the
 * host.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import app.databinding.DescriptionBinding;
import model.GameScreen;
import app.util.Checks;
import viewmodel.ScoreViewModel;

public final class DescriptionFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Set in onCreateView; onClick and TextObserver read it.
     */
    public DescriptionBinding binding;
    /**
     * The host activity, stored by onAttach.
     */
    public GameListener listener;

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        FragmentActivity parent = requireActivity();
        Checks.checkValue(parent, "requireActivity()");

        // Scoping to the activity returns the same ScoreViewModel the activity's other fragments
        // get, so a playState set elsewhere is seen here.
        ScoreViewModel vm = new ViewModelProvider(parent)
                .get(ScoreViewModel.class);

        if (vm != null) {
            // TextObserver mode 0 maps the state to a description string; tying it to the view
            // lifecycle owner stops updates once this view is destroyed.
            vm.playState.observe(
                    getViewLifecycleOwner(),
                    new TextObserver(this, 0)
            );
        } else {
            Checks.missing("vm");
            // not reached
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedState
    ) {
        Checks.checkParam(inflater, "inflater");

        // attachToRoot is false; the inflated root is returned, and the fragment manager attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_description, parent, false);

        // Each required child is looked up in turn; the first one missing is reported below.
        int missingId = R.id.all_native_relative;
        // all_native_relative, paperpin and title are checked for presence only; they are not
        // stored in the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.all_native_relative) != null) {
            missingId = R.id.bottomnative;
            FrameLayout bottomnative = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottomnative);
            if (bottomnative != null) {
                missingId = R.id.btn_cancel;
                RelativeLayout btnCancel = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_cancel);
                if (btnCancel != null) {
                    missingId = R.id.btn_start;
                    RelativeLayout btnStart = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_start);
                    if (btnStart != null) {
                        missingId = R.id.facebook_main_native;
                        NativeAdLayout facebookMainNative = (NativeAdLayout) ViewBindings.findChildViewById(view,
                                R.id.facebook_main_native);
                        if (facebookMainNative != null) {
                            missingId = R.id.nativeadcontainer;
                            FrameLayout nativeadcontainer = (FrameLayout) ViewBindings.findChildViewById(view,
                                    R.id.nativeadcontainer);
                            if (nativeadcontainer != null) {
                                missingId = R.id.paperpin;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.paperpin) != null) {
                                    missingId = androidx.media.R.id.title;
                                    if ((TextView) ViewBindings.findChildViewById(view, androidx.media.R.id.title)
                                            != null) {
                                        missingId = R.id.tv_description;
                                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_description);
                                        if (tvDesc != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // root must be one.
                                            DescriptionBinding binding = new DescriptionBinding(
                                                    (RelativeLayout) view, bottomnative, btnCancel, btnStart,
                                                    facebookMainNative, nativeadcontainer, tvDesc);
                                            this.binding = binding;

                                            // The binding is stored before the listeners are set,
                                            // so onClick always finds it.
                                            binding.btnStart.setOnClickListener(this);
                                            AdHelper.loadMainNativeAd(getActivity(), binding.nativeadcontainer,
                                                    binding.facebookMainNative);

                                            // The second native ad loads only when this remote
                                            // config value is exactly 1; any other value skips
                                            // that load.
                                            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                                                AdHelper.loadNativeAd(getActivity(), binding.bottomnative);
                                            }

                                            binding.btnCancel.setOnClickListener(this);
                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if btn_start is absent, missingId was last set to R.id.btn_start, so the
        // exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context ctx) {
        Checks.checkParam(ctx, "context");
        super.onAttach(ctx);

        // A host that is not a GameListener fails at attach time with ClassCastException.
        if (ctx instanceof GameListener) {
            listener = (GameListener) ctx;
        } else {
            throw new ClassCastException(ctx + "must implement FragmentListener");
        }
    }

    @Override
    public final void onClick(View v) {
        Checks.checkParam(v, "v");

        // Taps are matched by identity against the two bound buttons; any other view is ignored.
        DescriptionBinding b = binding;

        if (b == null) {
            Checks.missing("binding");
            // not reached
        } else if (Checks.areSame(b.btnCancel, v)) {
            GameListener l = listener;
            // Cancel leads to the menu screen and start leads to the gameplay screen.
            if (l != null) l.onNavigate(GameScreen.MENU);
            else Checks.missing("listener");
        } else if (Checks.areSame(b.btnStart, v)) {
            GameListener l = listener;
            if (l != null) l.onNavigate(GameScreen.GAMEPLAY);
            else Checks.missing("listener");
        }
    }
}
