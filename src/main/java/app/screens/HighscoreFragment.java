/*
 * Builds the highscore screen. onCreateView inflates the layout, checks each required child and
 * wraps the checked views in a HighscoreBinding. It then wires the reset and back buttons and
 * requests the ads. onAttach must run first to store the host as GameListener. onActivityCreated
 * then needs the binding set by onCreateView and fills the list with a HighscoreAdapter. The
 * ScoreViewModel comes from the activity's provider, so its highscores are the ones the other
 * fragments of that activity update.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.MultiActionClickListener;
import com.alrazo.lsaza.navratriActivity.ReminderClickListener;
import databinding.HighscoreBinding;
import viewmodel.ScoreViewModel;

/**
 * Shows the local highscores of all play modes.
 */
public final class HighscoreFragment extends Fragment {
    /**
     * Set in onAttach from the host. ResetHighscoreListener reads it to push the reset value for
     * each mode, and throws if it is null.
     */
    public GameListener listener;
    /**
     * Null until onCreateView gets past every lookup. onActivityCreated reports it missing and
     * throws if it is still null then.
     */
    public HighscoreBinding binding;
    /**
     * Assigned in onActivityCreated, after the view is built. It is handed to the adapter at once.
     */
    public ScoreViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        app.util.Checks.checkParam(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_highscore, container, false);
        // Each lookup sets id first. If any nested check fails, control drops to the end with id
        // naming the first absent view.
        int id = R.id.all_native_relative;
        RelativeLayout view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.bottomnative;
            FrameLayout view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.btn_back;
                Button view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.btn_reset;
                    Button view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        id = R.id.facebook_main_native;
                        NativeAdLayout view6 = ViewBindings.findChildViewById(view, id);
                        if (view6 != null) {
                            id = R.id.lv_highscore;
                            ListView view7 = ViewBindings.findChildViewById(view, id);
                            if (view7 != null) {
                                id = R.id.nativeadcontainer;
                                FrameLayout view8 = ViewBindings.findChildViewById(view, id);
                                if (view8 != null) {
                                    // The title view, like all_native_relative, is looked up only
                                    // to require that it exists. Neither is passed to
                                    // HighscoreBinding.
                                    id = androidx.media.R.id.title;
                                    TextView view9 = ViewBindings.findChildViewById(view, id);
                                    if (view9 != null) {
                                        // binding becomes non-null only here, after all eight
                                        // lookups succeed.
                                        binding = new HighscoreBinding((RelativeLayout) view,
                                                view3, view4, view5, view6, view7, view8);
                                        // The reset button gets a MultiActionClickListener with 2
                                        // and the back button a ReminderClickListener with 3. Both
                                        // receive this fragment.
                                        view5.setOnClickListener(new MultiActionClickListener(this, 2));
                                        // binding was assigned a new object just above, so the
                                        // null branch below is not reached in this flow.
                                        HighscoreBinding current = binding;
                                        if (current != null) {
                                            current.btnBack.setOnClickListener(new ReminderClickListener(this, 3));
                                            AdHelper.showNativeAd(HighscoreFragment.this.getActivity(),
                                                    current.nativeAdContainer, current.facebookMainNative);
                                            // The bottom native ad is requested only when the
                                            // remote config flag equals exactly 1. Any other value
                                            // skips it, while the main native ad is always
                                            // requested.
                                            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1)
                                                AdHelper.showBottomNativeAd(HighscoreFragment.this.getActivity(),
                                                        current.bottomNative);
                                            // The root returned is the inflated view itself, cast
                                            // when the binding was built.
                                            return current.root;
                                        }
                                        app.util.Checks.missing("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested lookup found nothing. The resource name of the last id tried
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same provider and class as MenuFragment use, so both fragments get the one instance
        // kept by the activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ScoreViewModel.class);
        // The view lifecycle owner is passed as the owner for the row observers, so they go with
        // the view that holds their rows.
        HighscoreAdapter adapter = new HighscoreAdapter(requireActivity(), viewModel, getViewLifecycleOwner());
        HighscoreBinding current = binding;
        if (current != null) {
            // Setting the adapter lets the ListView call getView for its rows, and each call
            // attaches that row's highscore observer.
            current.lvHighscore.setAdapter(adapter);
        } else {
            app.util.Checks.missing("binding");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        app.util.Checks.checkParam(context, "context");
        super.onAttach(context);
        // The host must implement GameListener. Any other context makes the attach fail with a
        // ClassCastException before listener is set.
        if (context instanceof GameListener) {
            listener = ((GameListener) (context));
        } else {
            throw new ClassCastException(context.toString() + "must implement FragmentListener");
        }
    }
}
