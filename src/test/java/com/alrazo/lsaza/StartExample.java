/*
 * Runs the app from start to first screen. It starts the local AppServer on its fixed port with
 * data from stubs/server/data, points the app at it through the navratri.api.base system property,
 * creates the splash screen and polls until it starts another activity. That activity is built
 * from the recorded intent, its visible texts are printed and its decor view is drawn to a PNG.
 * The server is stopped in finally, whether or not a screen opened.
 */
package com.alrazo.lsaza;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.alrazo.lsaza.navratriActivity.navratriSplashScreen;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.AppServer;

/**
 * Starts the app as a user would, with Robolectric as its host and the stand-in server as its
 * backend: prints the first screen and its texts and saves it as target/start-screen.png. Not a
 * test (run it by name); it fails when no screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        HttpServer server = AppServer.start(new File("stubs/server/data"), AppServer.PORT);
        try {
            // Set before the splash screen is created, so the app can read it during startup.
            System.setProperty("navratri.api.base", "http://localhost:" + AppServer.PORT);
            // A device creates the manifest's providers; under Robolectric that is the host's part.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            navratriSplashScreen splash = Robolectric.buildActivity(navratriSplashScreen.class).setup().get();
            Intent next = null;
            // Polls up to 1000 times with 10 ms sleeps, about 10 seconds in all. Each sleep lets
            // work on other threads progress, and each idle() runs whatever that work posted to
            // the main looper.
            for (int i = 0; i < 1000 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            assertNotNull("no screen opened", next);
            // The class is taken from the intent's component, so whichever screen the splash chose
            // is the one built, and it gets the same intent.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Opened " + screen.getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // createBitmap throws for a width or height of 0, so this relies on setup() having
            // laid out the decor view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // Quality 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start-screen.png");
        } finally {
            server.stop(0);
        }
    }

    private static void printTexts(View view) {
        // Views that are not shown are skipped along with their whole subtree, so only text on
        // screen is printed.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
