/*
 * Lists sticker packs. onCreate shows a progress bar and starts a background loader, which reads
 * packs from StickerPackRepository and validates each one off the main thread. Back on the main
 * thread, the loader either shows an error text or builds a StickerAdapter, stores it in the
 * static sharedAdapter, and binds it to the list with a vertical layout and dividers. onDestroy
 * clears sharedAdapter only while it still belongs to this instance. A native ad slot is filled
 * independently of the pack load.
 */
package com.alrazo.lsaza.navratrifragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriMainActivity;
import com.alrazo.lsaza.navratristicker.StickerPack;
import com.alrazo.lsaza.navratristicker.StickerAdapter;
import com.alrazo.lsaza.navratristicker.StickerPackRepository;
import com.alrazo.lsaza.navratristicker.StickerPackValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.ads.AdHelper;

import app.ui.StickerActivityLayoutListener;

public class navratriStickerActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity. Each successful load replaces
     * it, and the activity that it belongs to lets it go when destroyed.
     */
    public static StickerAdapter sharedAdapter;
    public ProgressBar progressBar;
    public RecyclerView packList;
    public LinearLayoutManager layoutManager;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        navratriStickerActivity.this.startActivity(new Intent(navratriStickerActivity.this, navratriMainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sticker);

        packList = (RecyclerView)findViewById(R.id.sticker_pack_list);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // Shown before the load starts. Both branches of onPostExecute hide it again.
        progressBar.setVisibility(View.VISIBLE);

        // AsyncTask runs doInBackground on a worker thread and then onPostExecute on the main
        // thread. execute must be called from the main thread, as it is here in onCreate.
        new StickerPackLoader(this).execute();

        try {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout nativeContainer = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.facebook_main_native);
            frameLayout.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.VISIBLE);
            AdHelper.getInstance().loadNativeAd(navratriStickerActivity.this, frameLayout, nativeAdLayout);
        }catch (Exception e){ }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The identity check leaves the adapter alone if another instance has already replaced
        // sharedAdapter with its own.
        if (sharedAdapter != null && sharedAdapter.activity == this) {
            sharedAdapter = null;
        }
    }

    public final class StickerPackLoader extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {

        /**
         * Held weakly so this field does not itself keep the activity alive. get() returns null
         * once the activity has been collected.
         */
        public final WeakReference<Activity> activityRef;

        public StickerPackLoader(Activity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public final Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            // The pair's first slot carries an error text and the second carries the pack list. On
            // every path below, exactly one of the two is non-null.
            Pair<String, ArrayList<StickerPack>> result;
            try {
                final Context context = activityRef.get();
                if (context != null) {
                    final ArrayList<StickerPack> allStickerPacks = StickerPackRepository.loadStickerPacks(context);
                    // An empty list is reported as an error rather than shown as a blank list. A
                    // null list would throw on size() and be reported through the catch below.
                    if (allStickerPacks.size() == 0) {
                        result = new Pair<>("could not find any packs", null);
                    } else {
                        // validate runs on each pack in order. An exception from any pack jumps to
                        // the catch, so one failing pack stops the whole load and no list is
                        // shown.
                        for (StickerPack stickerPack : allStickerPacks) {
                            StickerPackValidator.validate(context, stickerPack);
                        }
                        result = new Pair<>(null, allStickerPacks);
                    }
                } else {
                    result = new Pair<>("could not fetch sticker packs", null);
                }
            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                // An exception without a message is named by its class, so onPostExecute still
                // takes the error path.
                result = new Pair<>(e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }
            return result;
        }

        @Override
        public final void onPostExecute(Pair<String, ArrayList<StickerPack>> stringListPair) {
            // The null check stops work once the weakly held activity is gone. The views below are
            // reached through the enclosing instance.
            final Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Error path: hides the spinner and passes the text as the format argument of
            // R.string.error_message.
            if (stringListPair.first != null) {
                navratriStickerActivity.this.progressBar.setVisibility(View.GONE);
                Log.e("EntryActivity", "error fetching sticker packs, " + stringListPair.first);
                final TextView errorMessageTV = navratriStickerActivity.this.findViewById(R.id.error_message);
                errorMessageTV.setText(navratriStickerActivity.this.getString(R.string.error_message, stringListPair.first));

            } else {
                final ArrayList<StickerPack> stickerPackList = stringListPair.second;

                final StickerAdapter oldAdapter = navratriStickerActivity.sharedAdapter;
                // The new adapter is tied to this instance, which onDestroy later compares against
                // before clearing it.
                navratriStickerActivity.sharedAdapter = new StickerAdapter(stickerPackList, navratriStickerActivity.this);

                packList.setAdapter(navratriStickerActivity.sharedAdapter);
                layoutManager = new LinearLayoutManager(navratriStickerActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                // The divider takes its orientation from the manager, VERTICAL, so lines appear
                // between rows.
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(packList.getContext(), layoutManager.getOrientation());
                packList.addItemDecoration(dividerItemDecoration);
                packList.setLayoutManager(layoutManager);
                // Registered after the adapter and layout manager are set, so the listener only
                // fires for a list that already has both.
                packList.getViewTreeObserver().addOnGlobalLayoutListener(new StickerActivityLayoutListener(navratriStickerActivity.this));
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
