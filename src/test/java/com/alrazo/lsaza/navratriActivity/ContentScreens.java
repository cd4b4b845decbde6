/*
 * Static helpers shared by the content screens' tests. They install a remote config parsed from
 * JSON, pump the main looper while background work finishes, read the next started screen, and
 * register raw sounds with the shadow media player.
 */
package com.alrazo.lsaza.navratriActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

import app.ads.RemoteConfig;

/** Shared steps of the content screens' tests: the remote config, the looper, started screens. */
final class ContentScreens {
    private ContentScreens() {
    }

    /** Sets the remote config under all its names from a JSON object, as the splash does. */
    static void config(String json) {
        // Keys missing from the JSON keep their field defaults, so "{}" gives an all-default
        // config. The tests' single-quoted keys parse because Gson reads leniently here.
        navratriAppStructureBase c = new Gson().fromJson(json, navratriAppStructureBase.class);
        RemoteConfig.config = c;
    }

    /** Runs the main looper until done holds (an OkHttp answer arrives on another thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 200 rounds of 25 ms each, about five seconds. The caller's next
        // assertion then reports the timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The class name of the next screen the activity started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null both when nothing was started and when the intent is implicit, such as a
        // view intent for a link.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Lets Robolectric's media player open the app's raw sounds, as a device does. */
    static void sounds(int... rawIds) {
        for (int id : rawIds) {
            // The data source uses the numeric id, so it matches a player opened by resource id
            // but not one opened by resource name.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.alrazo.lsaza/" + id),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }
}
