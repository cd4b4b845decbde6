/*
 * Exercises the wallpaper feature end to end against a mock server whose dispatcher serves one
 * category document and one small PNG. The tests open the category list from the main screen's tab
 * or from the wallpaper screen, follow a category to its sub-list and then to a single wallpaper.
 * On that wallpaper screen they drive share, set-as-wallpaper and save, including writes that
 * fail. Setup installs a config whose wallpaper_link points at the dispatcher. The static
 * CategoryStore.categoryModel and Glide's singleton are reset after each test so a loaded document
 * or image cache cannot leak into the next.
 */
package com.alrazo.lsaza.navratriActivity;

import static com.alrazo.lsaza.navratriActivity.ContentScreens.await;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.config;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import android.graphics.Bitmap;

import app.ui.CategoryStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The PNG's URL is only known once the server has a port, so it is set after start() and read
     * by the dispatcher at request time.
     */
    private String image;

    @Before
    public void serve() throws Exception {
        // An 8x8 solid-colour bitmap encoded as PNG gives the image loader real, decodable bytes
        // without any file on disk.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] pngBytes = png.toByteArray();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/wall.json")) {
                    // One category named Flowers and one data group whose cat1 list holds a single
                    // wallpaper, both pointing at the PNG; openCategory asserts exactly these
                    // counts.
                    return new MockResponse().setBody("{\"category\":[{\"name\":\"Flowers\",\"image\":\"" + image
                            + "\"}],\"data\":[{\"cat1\":[{\"image\":\"" + image + "\"}]}]}");
                }
                if (request.getPath().equals("/img.png")) {
                    return new MockResponse().setBody(new Buffer().write(pngBytes));
                }
                // Any other path, such as /missing.json, gets a 404 so the failure path can be
                // tested.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        image = server.url("/img.png").toString();
        // Installs a config whose wallpaper_link is the document URL and whose wallpaper button
        // flag is on.
        config("{'wallpaper_link':'" + server.url("/wall.json") + "','wallpaper_btn_on_off':1}");
    }

    @After
    public void stop() throws Exception {
        // Glide keeps a process-wide instance bound to this test's context, so it is torn down
        // before the next activity is built.
        Glide.tearDown();
        CategoryStore.categoryModel = null;
        server.shutdown();
    }

    @Test
    public void mainScreenTabShowsCategoriesThatOpenTheirWallpapers() throws Exception {
        navratriMainActivity main = Robolectric.buildActivity(navratriMainActivity.class).setup().get();
        CategoryStore store = main.wallpaperFragment;
        // The document loads off the main thread, and the adapter is set only after it has been
        // parsed.
        await(() -> store.recyclerView.getAdapter() != null);
        // Once the list is shown the progress bar must be hidden.
        assertEquals(android.view.View.GONE, store.progressBar.getVisibility());
        openCategory(main, store.recyclerView);
    }

    @Test
    public void wallpaperScreenOpensCategoryThenWallpaperAndBackGoesToMain() throws Exception {
        navratriWallpaperActivity wallpapers = Robolectric.buildActivity(navratriWallpaperActivity.class).setup().get();
        await(() -> wallpapers.packList.getAdapter() != null);
        Intent category = openCategory(wallpapers, wallpapers.packList);

        // The sub-category screen is built from the very intent the category click produced, so it
        // reads the same "link" index.
        navratriSubCategoryActivityholidhuleti sub = Robolectric.buildActivity(navratriSubCategoryActivityholidhuleti.class, category).setup().get();
        RecyclerView list = sub.findViewById(R.id.sub_cat_recycler);
        // Idling lets the RecyclerView lay out and bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent wallpaper = shadowOf(sub).getNextStartedActivity();
        assertEquals(navratriWallpaperView.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals(image, wallpaper.getStringExtra("link"));
        // Clicking the header icon must close the sub-category screen.
        sub.findViewById(R.id.pachal_nu_icon).performClick();
        assertTrue(sub.isFinishing());

        // Back from the wallpaper screen must start the main screen, not just close.
        wallpapers.onBackPressed();
        assertEquals(navratriMainActivity.class.getName(), next(wallpapers));
    }

    private Intent openCategory(android.app.Activity activity, RecyclerView list) {
        // Idle so the first row is laid out before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Flowers", ((TextView) row.itemView.findViewById(R.id.category_name)).getText().toString());
        row.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(navratriSubCategoryActivityholidhuleti.class.getName(), intent.getComponent().getClassName());
        // The "link" extra carries the category's position as an int, not a URL; the -1 default
        // would show that it is missing.
        assertEquals(0, intent.getIntExtra("link", -1));
        assertEquals(1, CategoryStore.categoryModel.getData().get(0).getCat1().size());
        return intent;
    }

    @Test
    public void wallpaperLoadsAndIsSharedSetAndSaved() throws Exception {
        // The wallpaper screen takes the image URL in its "link" extra and loads it asynchronously
        // into wallpaperImage.
        navratriWallpaperView view = Robolectric.buildActivity(navratriWallpaperView.class,
                new Intent().putExtra("link", image)).setup().get();
        await(() -> view.wallpaperImage.getDrawable() != null);
        assertNotNull(view.wallpaperImage.getDrawable());

        view.shareButton.performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing writes one PNG into the app's external Pictures directory and hands a content
        // URI under the app's provider authority to a chooser.
        assertEquals("content://com.alrazo.lsaza.provider", stream.getScheme() + "://" + stream.getAuthority());
        File[] written = view.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().endsWith(".png") && written[0].length() > 0);

        view.setPhoneButton.performClick();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(view);
        // Setting the wallpaper completes asynchronously, so the test polls the shadow manager
        // until a system bitmap appears.
        await(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // From API 33 on, saving asks for no storage permission.
        ShadowContentResolver resolver = shadowOf(view.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The first save's insert is expected at id 1 and the second at id 2, so each registered
        // stream catches exactly one save.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        view.saveButton.performClick();
        assertNull(shadowOf(view).getLastRequestedPermission());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);

        // A write that fails is reported as a failure, and its stream is closed all the same.
        boolean[] closed = {false};
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2),
                new ByteArrayOutputStream() {
                    @Override
                    public void flush() throws IOException {
                        throw new IOException("No space left on device");
                    }

                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                });
        view.saveButton.performClick();
        assertEquals("Error : File Not Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(closed[0]);

        // Reset because the previous toast already shows the same error text, which would let the
        // check pass without a fresh toast.
        ShadowToast.reset();
        // Laid out at zero size, the capture view gives nothing to draw, and the save must still
        // end in the same error toast.
        view.captureLayout.layout(0, 0, 0, 0);
        view.saveButton.performClick();
        assertEquals("Error : File Not Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDocumentRequestShowsToast() throws Exception {
        // The dispatcher answers /missing.json with 404.
        config("{'wallpaper_link':'" + server.url("/missing.json") + "'}");
        navratriWallpaperActivity wallpapers = Robolectric.buildActivity(navratriWallpaperActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Try After Some Time", ShadowToast.getTextOfLatestToast());
        // After a failed load the progress bar stays visible and only the toast reports the
        // problem.
        assertEquals(android.view.View.VISIBLE, wallpapers.progressBar.getVisibility());
    }
}
