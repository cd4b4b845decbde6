/*
 * Covers the sticker feature across several checks. Tests list the pack bundled in the app's
 * assets, both on the main screen's tab and on the sticker screen, and check its validation. They
 * drive the details screen's add button with and without the consumer apps installed, the prompt
 * after a failed add, and the content provider those apps read. StickerPackRepository keeps packs
 * in a static list that tests fetch and even edit, and the list screens publish their adapters
 * through static fields; reset() clears all three after each test. Installed packages are
 * registered through the shadow PackageManager, and WhatsAppProvider, registered at the whitelist
 * authority, reports every pack as present.
 */
package com.alrazo.lsaza.navratristicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriMainActivity;
import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.RemoteConfig;
import app.ui.StickerFragment;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @After
    public void reset() {
        // Clearing the cached packs matters because invalidPackShowsItsErrorMessage edits the
        // cached pack in place; without this the next test would see only two stickers.
        StickerPackRepository.stickerPacks = null;
        StickerFragment.sharedAdapter = null;
        navratriStickerActivity.sharedAdapter = null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of 25 ms, about five seconds, and returns quietly on timeout, so
        // callers check the condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shipped pack's row names it, shows previews, and opens its details screen. */
    private static void assertListsShippedPack(Activity activity, androidx.recyclerview.widget.RecyclerView list) {
        // Exactly one pack is bundled; its row must name it, hold at least one preview image and
        // open the details screen with the pack whose identifier is "1".
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Navratri Stickers", ((TextView) row.findViewById(R.id.sticker_pack_title)).getText().toString());
        assertTrue(((android.view.ViewGroup) row.findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount() > 0);
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", ((StickerPack) details.getSerializableExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK)).identifier);
    }

    @Test
    public void listsShippedPackOnMainTabAndStickerScreen() throws Exception {
        // Gson's fromJson reads leniently, so the single-quoted JSON parses; only the sticker
        // button flag is set.
        navratriAppStructureBase config = new Gson().fromJson("{'sticker_btn_on_off':1}", navratriAppStructureBase.class);
        RemoteConfig.config = config;
        navratriMainActivity main = Robolectric.buildActivity(navratriMainActivity.class).setup().get();
        // Loading runs off the main thread, so the wait needs both the published adapter and
        // attached rows.
        await(() -> StickerFragment.sharedAdapter != null && main.stickerFragment.recyclerView.getChildCount() > 0);
        assertListsShippedPack(main, main.stickerFragment.recyclerView);

        ActivityController<navratriStickerActivity> controller = Robolectric.buildActivity(navratriStickerActivity.class).setup();
        navratriStickerActivity screen = controller.get();
        await(() -> navratriStickerActivity.sharedAdapter != null && screen.packList.getChildCount() > 0);
        assertListsShippedPack(screen, screen.packList);
        // Back from the sticker screen must start the main screen.
        screen.onBackPressed();
        assertEquals(navratriMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Taking the screen through pause, stop and destroy must clear the static adapter it
        // published.
        controller.pause().stop().destroy();
        assertNull(navratriStickerActivity.sharedAdapter);
    }

    @Test
    public void loadEndingAfterTheTabIsLeftTouchesNothing() throws Exception {
        navratriAppStructureBase config = new Gson().fromJson("{'sticker_btn_on_off':1}", navratriAppStructureBase.class);
        RemoteConfig.config = config;
        // A paused executor holds the AsyncTask load until runAll, so the fragment can be removed
        // while its load is still pending.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        navratriMainActivity main = Robolectric.buildActivity(navratriMainActivity.class).setup().get();
        // commitNow removes the tab at once, before the load has run.
        main.getSupportFragmentManager().beginTransaction().remove(main.stickerFragment).commitNow();
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // A load that finishes after its fragment is gone must not publish the shared adapter.
        assertNull(StickerFragment.sharedAdapter);
    }

    @Test
    public void invalidPackShowsItsErrorMessage() throws Exception {
        // Edits the cached pack before the screen is built, relying on the screen reading the same
        // cached list.
        StickerPack pack = StickerPackRepository.loadStickerPacks(RuntimeEnvironment.getApplication()).get(0);
        // Two stickers is one below the allowed range of 3 to 30, so validation fails with the
        // message checked below.
        pack.stickers = Arrays.asList("01.png", "02.png");
        navratriStickerActivity screen = Robolectric.buildActivity(navratriStickerActivity.class).setup().get();
        TextView error = screen.findViewById(R.id.error_message);
        await(() -> error.getText().length() > 0);
        assertEquals("Error: sticker pack 1 has 2 stickers, it must have 3 to 30", error.getText().toString());
        // The progress bar is hidden even when loading ends in an error.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    private static StickerPackDetailsActivity details() throws Exception {
        StickerPack pack = StickerPackRepository.loadStickerPacks(RuntimeEnvironment.getApplication()).get(0);
        // The details screen receives the pack through the EXTRA_STICKER_PACK extra.
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, new Intent()
                .putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK, pack)).setup().get();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Adds the package to the shadow PackageManager, so the app's installed-package checks
        // find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void addButtonPromptsForUpdateWithoutWhatsApp() throws Exception {
        StickerPackDetailsActivity details = details();
        assertEquals("Navratri Stickers", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        // With neither consumer package installed, the click only toasts the update prompt and
        // starts nothing.
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(details.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void addButtonOffersPackToTheAppsThatLackIt() throws Exception {
        install("com.whatsapp");
        StickerPackDetailsActivity details = details();
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        // With com.whatsapp installed and no whitelist provider to ask, the click starts a chooser
        // for result with request code 200. It wraps an ENABLE_STICKER_PACK intent that names the
        // pack id, this app's sticker authority and the pack name.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(200, chooser.requestCode);
        Intent add = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("1", add.getStringExtra("sticker_pack_id"));
        assertEquals("com.alrazo.lsaza.stickercontentprovider", add.getStringExtra("sticker_pack_authority"));
        assertEquals("Navratri Stickers", add.getStringExtra("sticker_pack_name"));

        // Once the whitelist provider for com.whatsapp answers that it already holds the pack, the
        // next click sends the add intent straight to com.whatsapp.w4b.
        Robolectric.setupContentProvider(WhatsAppProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult direct = shadowOf(details).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.w4b", direct.intent.getPackage());
        assertEquals("1", direct.intent.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void failedAddShowsPromptWhoseButtonOpensStore() throws Exception {
        install("com.whatsapp");
        StickerPackDetailsActivity details = details();
        // A cancelled ADD_PACK result must raise the dialog tagged sticker_pack_not_added; idling
        // lets its fragment transaction run.
        details.onActivityResult(StickerPackDetailsActivity.ADD_PACK, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added");
        assertNotNull(prompt);
        ((AlertDialog) prompt.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the prompt's positive button, then idling, starts an ACTION_VIEW intent for the
        // store listing of com.whatsapp.
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
    }

    @Test
    public void providerServesThePacksAsWhatsAppReadsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // The base URI uses the authority that PackageChecker.stickerAuthority reports for this
        // app.
        Uri base = Uri.parse("content://" + PackageChecker.stickerAuthority(app));
        // These are the three queries the consumer app makes: metadata lists all packs, metadata/1
        // gives one pack's fields and stickers/1 gives that pack's stickers. Try-with-resources
        // closes all three cursors.
        try (Cursor all = resolver.query(Uri.withAppendedPath(base, "metadata"), null, null, null, null);
             Cursor one = resolver.query(Uri.withAppendedPath(base, "metadata/1"), null, null, null, null);
             Cursor stickers = resolver.query(Uri.withAppendedPath(base, "stickers/1"), null, null, null, null)) {
            assertEquals(1, all.getCount());
            assertTrue(one.moveToFirst());
            assertEquals(Arrays.asList("1", "Navratri Stickers", "Lsaza", "tray.png"), Arrays.asList(
                    one.getString(one.getColumnIndexOrThrow("sticker_pack_identifier")),
                    one.getString(one.getColumnIndexOrThrow("sticker_pack_name")),
                    one.getString(one.getColumnIndexOrThrow("sticker_pack_publisher")),
                    one.getString(one.getColumnIndexOrThrow("sticker_pack_icon"))));
            ArrayList<String> files = new ArrayList<>();
            // File names are collected in cursor order, so the expected list also checks the order
            // 01, 02, 03.
            while (stickers.moveToNext()) {
                files.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
                assertEquals("", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
            }
            assertEquals(Arrays.asList("01.png", "02.png", "03.png"), files);
        }
        // The stickers_asset/1/02.png URI must stream exactly the bytes of asset 1/02.png.
        try (AssetFileDescriptor served = resolver.openAssetFileDescriptor(Uri.withAppendedPath(base, "stickers_asset/1/02.png"), "r");
             InputStream asset = app.getAssets().open("1/02.png")) {
            assertArrayEquals(asset.readAllBytes(), served.createInputStream().readAllBytes());
        }
    }

    /** Stands in for WhatsApp's provider that tells whether it holds a pack: it holds every pack. */
    public static class WhatsAppProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries can be served from it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query, whatever the URI or selection, with one row whose result column
            // is 1.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update return null or 0 and change nothing; the tests
            // rely only on query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
