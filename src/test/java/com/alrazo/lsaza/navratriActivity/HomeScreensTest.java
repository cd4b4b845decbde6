/*
 * Tests the start, next, third, main and call screens and the main screen's tabs. For each, it
 * checks how remote-config flags decide which buttons show and which screen a click starts. Each
 * test writes the flags with config before creating activities. Several tests change the flags
 * between clicks on a screen that already exists, which shows that the click handlers read the
 * config at click time. ALL_ON and with build configs in which every listed button is on, plus
 * extra flags, and checkCallButtons checks the seven destinations shared by the call screen and
 * the call tab.
 */
package com.alrazo.lsaza.navratriActivity;

import static com.alrazo.lsaza.navratriActivity.ContentScreens.config;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.alrazo.lsaza.navratriview.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.CallFragment;
import app.ui.CategoryStore;
import app.ui.GameFragment;
import app.ui.StickerFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Sets live_status and every button flag to 1. Flags not named here, such as nextscreen_on_off
     * and thirdscreen_on_off, keep their defaults.
     */
    static final String ALL_ON = "{'live_status':1,'startbtn_on_off':1,'sticker_btn_on_off':1,'wallpaper_btn_on_off':1,"
            + "'quiz_button_on_off':1,'piano_btn_on_off':1,'call_btn_on_off':1}";

    /**
     * Appends flags before the closing brace. For example, with("'piano_btn_on_off':0") ends in
     * "'call_btn_on_off':1,'piano_btn_on_off':0}". For a repeated key, the later value is the one
     * that ends up in the field.
     */
    private static String with(String flags) {
        return ALL_ON.replace("}", "," + flags + "}");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startScreenShowsTheNotLiveDialog() {
        // A live_status of 0 makes the start screen open its not-live dialog at once.
        config("{'live_status':0,'live_status_btn_text':'Get it','notlive_text':'This app moved',"
                + "'notlive_app_link':'https://apps.example/new'}");
        Robolectric.setupActivity(navratriStartActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This app moved", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Get it", button.getText().toString());
        // The link is started through the application rather than the activity, so it is read from
        // the application's list of started activities.
        button.performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Uri.parse("https://apps.example/new"), shadowOf(app).getNextStartedActivity().getData());
        // Back does not dismiss the dialog, so the user cannot get past it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void startScreenButtons() {
        // With live_status 1 no dialog appears. With the start, sticker and wallpaper flags at 0,
        // their three sections are gone.
        config("{'live_status':1,'sticker_btn_on_off':0,'startbtn_on_off':0,'wallpaper_btn_on_off':0}");
        navratriStartActivity start = Robolectric.setupActivity(navratriStartActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, start.stickerRelative.getVisibility());
        assertEquals(View.GONE, start.vdcallRelative.getVisibility());
        assertEquals(View.GONE, start.wallpaperRelative.getVisibility());

        // The target of vdcallRelative is chosen at click time. nextscreen_on_off 1 leads to the
        // next screen. nextscreen at its default with thirdscreen_on_off 1 leads to the third
        // screen. thirdscreen_on_off 2 leads to the main screen.
        config(with("'nextscreen_on_off':1,'thirdscreen_on_off':1"));
        start = Robolectric.setupActivity(navratriStartActivity.class);
        assertEquals(View.VISIBLE, start.vdcallRelative.getVisibility());
        start.vdcallRelative.performClick();
        assertEquals(navratriNextActivity.class.getName(), next(start));
        config(with("'thirdscreen_on_off':1"));
        start.vdcallRelative.performClick();
        assertEquals(navratriThirdActivity.class.getName(), next(start));
        config(with("'thirdscreen_on_off':2"));
        start.vdcallRelative.performClick();
        assertEquals(navratriMainActivity.class.getName(), next(start));
        start.stickerRelative.performClick();
        assertEquals(navratriStickerActivity.class.getName(), next(start));
        start.wallpaperRelative.performClick();
        assertEquals(navratriWallpaperActivity.class.getName(), next(start));
    }

    @Test
    public void nextScreenButtons() {
        config("{'quiz_button_on_off':0,'piano_btn_on_off':0,'sticker_btn_on_off':0}");
        navratriNextActivity screen = Robolectric.setupActivity(navratriNextActivity.class);
        assertEquals(View.GONE, screen.quizButton.getVisibility());
        assertEquals(View.GONE, screen.pianoButton.getVisibility());
        assertEquals(View.GONE, screen.stickerButton.getVisibility());

        // thirdscreen_on_off 1 sends both the video call and piano buttons to the third screen.
        // Under ALL_ON, with thirdscreen at its default, the same buttons open the main screen.
        config(with("'thirdscreen_on_off':1"));
        screen = Robolectric.setupActivity(navratriNextActivity.class);
        screen.vdCallButton.performClick();
        assertEquals(navratriThirdActivity.class.getName(), next(screen));
        screen.pianoButton.performClick();
        assertEquals(navratriThirdActivity.class.getName(), next(screen));
        config(ALL_ON);
        screen.vdCallButton.performClick();
        assertEquals(navratriMainActivity.class.getName(), next(screen));
        screen.pianoButton.performClick();
        assertEquals(navratriMainActivity.class.getName(), next(screen));
        screen.quizButton.performClick();
        assertEquals(navratriQuizoptionActivity.class.getName(), next(screen));
        screen.stickerButton.performClick();
        assertEquals(navratriStickerActivity.class.getName(), next(screen));
    }

    @Test
    public void thirdScreenButtonsOpenTheMainScreen() {
        // For each of these flag sets, all four game buttons open the main screen, so neither flag
        // changes their target.
        for (String flags : new String[]{"'fourthscreen_on_off':1", "'nextscreen_on_off':1", "'nextscreen_on_off':0"}) {
            config(with(flags));
            navratriThirdActivity third = Robolectric.setupActivity(navratriThirdActivity.class);
            for (View button : new View[]{third.classicButton, third.arcadeButton, third.rainingButton, third.tiltButton}) {
                button.performClick();
                assertEquals(navratriMainActivity.class.getName(), next(third));
            }
        }
    }

    private Fragment shown(navratriMainActivity main) {
        // Idles first so that any pending fragment transaction is committed before the container
        // is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.first_act_frd);
    }

    /** Runs the drawer's slide frame by frame, as the screen's redraws would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames add up to about a second, which is enough for the drawer to finish
        // opening or closing.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void mainScreenTabsAndDrawer() {
        config(ALL_ON);
        navratriMainActivity main = Robolectric.setupActivity(navratriMainActivity.class);
        // With every flag on, the first tab shown is GameFragment.
        assertTrue(shown(main) instanceof GameFragment);
        BottomNavigationView bar = main.findViewById(R.id.btm_navigation_view);
        // The menu ids do not match the fragments they show: game shows CallFragment, home shows
        // StickerFragment, wallppaper shows CategoryStore and piano shows GameFragment.
        bar.findViewById(R.id.game).performClick();
        assertTrue(shown(main) instanceof CallFragment);
        bar.findViewById(R.id.home).performClick();
        assertTrue(shown(main) instanceof StickerFragment);
        bar.findViewById(R.id.wallppaer).performClick();
        assertTrue(shown(main) instanceof CategoryStore);
        bar.findViewById(R.id.piano).performClick();
        assertTrue(shown(main) instanceof GameFragment);

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.main_act_toolbar);
        // The toolbar's navigation button is its ImageButton child. Clicking it opens the drawer
        // from the start edge.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Choosing an item in the drawer selects the bottom tab with the same id, swaps the
        // fragment and closes the drawer.
        nav.getMenu().performIdentifierAction(R.id.game, 0);
        assertEquals(R.id.game, bar.getSelectedItemId());
        assertTrue(shown(main) instanceof CallFragment);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void mainScreenRemovesTabsAndLeavesOnDoubleBack() {
        config(with("'piano_btn_on_off':0,'sticker_btn_on_off':0"));
        navratriMainActivity main = Robolectric.setupActivity(navratriMainActivity.class);
        BottomNavigationView bar = main.findViewById(R.id.btm_navigation_view);
        // Turning a flag off removes its tab from the menu, not just hides it. The screen then
        // opens on the game tab, which shows CallFragment.
        assertNull(bar.getMenu().findItem(R.id.piano));
        assertNull(bar.getMenu().findItem(R.id.home));
        assertTrue(shown(main) instanceof CallFragment);
        assertEquals(R.id.game, bar.getSelectedItemId());

        // The first back press only shows a toast. After 2100 ms the window has passed, so the
        // next press starts over with another toast, and a press right after that one finishes the
        // screen.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void callScreenButtonsAndBack() {
        config("{'sticker_btn_on_off':0,'wallpaper_btn_on_off':0,'quiz_button_on_off':0}");
        navratriCallActivity screen = Robolectric.setupActivity(navratriCallActivity.class);
        assertEquals(View.GONE, screen.stickerLayout.getVisibility());
        assertEquals(View.GONE, screen.wallpaperLayout.getVisibility());
        assertEquals(View.GONE, screen.quizLayout.getVisibility());

        config(ALL_ON);
        screen = Robolectric.setupActivity(navratriCallActivity.class);
        // The owner is passed only to label assertion failures. Clicks are read from the screen
        // that started them.
        checkCallButtons(screen, screen.findViewById(android.R.id.content), screen);
        // Back from the call screen opens the main screen and finishes itself.
        screen.onBackPressed();
        assertEquals(navratriMainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    /** The call screen and the call tab share the layout fragment_call and its destinations. */
    private void checkCallButtons(android.app.Activity starter, View root, Object owner) {
        // Each row pairs a button id with the screen class it must start. The same table serves
        // the activity and the tab because both inflate the same layout.
        Object[][] targets = {
                {R.id.call_nu_button, navratriAudioCall.class}, {R.id.upar_nu_header, navratriChatActivity.class},
                {R.id.chat_nu_relative, navratriChatActivity.class}, {R.id.vdcall_nu_relative, navratrivideocall.class},
                {R.id.quiz_nu_btn, navratriQuizoptionActivity.class}, {R.id.stick_nu_relative, navratriStickerActivity.class},
                {R.id.relative_wallpaper, navratriWallpaperActivity.class}};
        for (Object[] target : targets) {
            View button = root.findViewById((Integer) target[0]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            // The failure message names the owner and the button id, which shows which destination
            // failed.
            assertEquals(owner + " " + target[0], ((Class<?>) target[1]).getName(), next(starter));
        }
    }

    @Test
    public void callTabButtons() {
        // With quiz off, the call tab hides its quiz button. With piano off, the call tab is the
        // first one shown, so the cast holds.
        config(with("'piano_btn_on_off':0,'quiz_button_on_off':0"));
        navratriMainActivity main = Robolectric.setupActivity(navratriMainActivity.class);
        CallFragment tab = (CallFragment) shown(main);
        assertEquals(View.GONE, tab.quizButton.getVisibility());

        config(with("'piano_btn_on_off':0"));
        main = Robolectric.setupActivity(navratriMainActivity.class);
        tab = (CallFragment) shown(main);
        checkCallButtons(main, tab.rootView, tab);
    }

    @Test
    public void pianoTabOpensTheGameAndTheCallScreen() {
        config(with("'call_btn_on_off':0"));
        navratriMainActivity main = Robolectric.setupActivity(navratriMainActivity.class);
        GameFragment tab = (GameFragment) shown(main);
        // call_btn_on_off 0 hides the game tab's video call button.
        assertEquals(View.GONE, tab.videoCallButton.getVisibility());

        config(ALL_ON);
        main = Robolectric.setupActivity(navratriMainActivity.class);
        tab = (GameFragment) shown(main);
        // The play button and all four game buttons start MainActivity from the navratriview
        // package, which is a different class from navratriMainActivity.
        for (View button : new View[]{tab.rootView.findViewById(R.id.PlayGame), tab.classicButton, tab.arcadeButton,
                tab.rainingButton, tab.tiltButton}) {
            button.performClick();
            assertEquals(MainActivity.class.getName(), next(main));
        }
        assertEquals(View.VISIBLE, tab.videoCallButton.getVisibility());
        // The video call button opens the call screen.
        tab.videoCallButton.performClick();
        assertEquals(navratriCallActivity.class.getName(), next(main));
    }
}
