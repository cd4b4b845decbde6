/*
 * Shows the list of sticker packs inside a fragment. onCreateView inflates the layout, shows the
 * progress bar, starts a StickerPackLoader and sets up the native ad, ignoring any ad error. The
 * loader loads and validates packs on a background thread and returns a pair holding either error
 * text or the pack list. onPostExecute either shows the error text or builds the static shared
 * adapter, a vertical divided list and a StickerFragmentLayoutListener that resizes the grid.
 * sharedAdapter is the state shared with that listener, and each successful load replaces it.
 */
package app.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratristicker.StickerAdapter;
import com.alrazo.lsaza.navratristicker.StickerPack;
import com.alrazo.lsaza.navratristicker.StickerPackValidator;
import com.alrazo.lsaza.navratristicker.StickerPackRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.ads.AdHelper;

public class StickerFragment extends Fragment {
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * StickerFragmentLayoutListener reads this field. It is null until the first successful load,
     * and each successful load from any instance replaces it.
     */
    public static StickerAdapter sharedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_sticker, container, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.sticker_pack_list);
        this.progressBar = (ProgressBar)this.rootView.findViewById(R.id.progressbar);
        this.progressBar.setVisibility(View.VISIBLE);
        // The loader starts after recyclerView and progressBar are assigned, because onPostExecute
        // writes to both.
        new StickerPackLoader(getActivity()).execute(new Void[0]);


        try{
            FrameLayout oXNetwork = rootView.findViewById(R.id.other_network_native);
            RelativeLayout allXNativeContainer = rootView.findViewById(R.id.all_native_relative);
            NativeAdLayout facebookNative = rootView.findViewById(R.id.facebook_main_native);


            oXNetwork.setVisibility(View.VISIBLE);
            allXNativeContainer.setVisibility(View.VISIBLE);

            AdHelper.getInstance();
            AdHelper.showNativeAd(getActivity(),oXNetwork,facebookNative);

        }catch (Exception e){

        }


        return rootView;

    }

    /**
     * An inner class, so onPostExecute reaches this fragment's fields through
     * StickerFragment.this.
     */
    public final class StickerPackLoader extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        /**
         * Holding the activity weakly means a pending load does not keep a finished activity
         * alive; a cleared reference turns the load into an error result.
         */
        public final WeakReference<Activity> activityRef;

        public StickerPackLoader(Activity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            try {
                Activity activity = this.activityRef.get();
                if (activity != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackRepository.loadStickerPacks(activity);
                    // An empty list becomes an error result rather than an empty adapter.
                    if (stickerPackList.size() == 0) {
                        return new Pair("could not find any packs", null);
                    }
                    Iterator it = stickerPackList.iterator();
                    while (it.hasNext()) {
                        // validate runs on each pack; an exception from any one pack lands in the
                        // catch below and turns the whole load into an error.
                        StickerPackValidator.validate(activity, (StickerPack) it.next());
                    }
                    // Exactly one side of each returned pair is non-null: first holds error text,
                    // second holds the packs.
                    return new Pair(null, stickerPackList);
                }
                return new Pair("could not fetch sticker packs", null);
            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                // The exception message becomes the error text shown to the user; one without a
                // message is named by its class.
                return new Pair(e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }
        }

        @Override
        public void onPostExecute(Pair<String, ArrayList<StickerPack>> stringArrayListPair) {
            // Results arriving after the activity or this fragment is gone are dropped without
            // touching any views.
            if (this.activityRef.get() != null && StickerFragment.this.isAdded()) {
                // A non-null first marks failure. The text is formatted into
                // R.string.error_message, the progress bar is hidden and no adapter is set.
                if (stringArrayListPair.first != null) {
                    StickerFragment.this.progressBar.setVisibility(View.GONE);
                    Log.e("EntryActivity", "error fetching sticker packs, " + stringArrayListPair.first);
                    ((TextView) StickerFragment.this.rootView.findViewById(R.id.error_message)).setText(StickerFragment.this.getString(R.string.error_message, new Object[]{stringArrayListPair.first}));
                    return;
                }
                // The static adapter is replaced before the layout listener is added, so the
                // listener's first pass sees this load's adapter.
                StickerFragment.sharedAdapter = new StickerAdapter(stringArrayListPair.second, StickerFragment.this.getActivity());
                StickerFragment.this.recyclerView.setAdapter(StickerFragment.sharedAdapter);
                StickerFragment.this.layoutManager = new LinearLayoutManager(StickerFragment.this.getActivity());
                StickerFragment.this.layoutManager.setOrientation(RecyclerView.VERTICAL);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(StickerFragment.this.recyclerView.getContext(), StickerFragment.this.layoutManager.getOrientation());
                StickerFragment.this.recyclerView.addItemDecoration(dividerItemDecoration);
                StickerFragment.this.recyclerView.setLayoutManager(StickerFragment.this.layoutManager);
                // The listener reads layoutManager and sharedAdapter, so it is added only after
                // both are set above.
                StickerFragment.this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new StickerFragmentLayoutListener(StickerFragment.this));
                StickerFragment.this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
