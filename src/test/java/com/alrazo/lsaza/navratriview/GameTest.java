/*
 * Drives the whole app under Robolectric by building MainActivity, clicking through the screens
 * shown in R.id.game_container, and playing each mode on the CanvasFragment nested inside the game
 * screen. Tiles are hit by sending touch events at their coordinates, and game time moves only
 * when the paused main looper is idled or advanced with idleFor. Results are read from the latest
 * alert dialog, the GameFragment texts, the activity's view model and its highscores preferences.
 * Every click is followed by an idle, because anything a click posts runs only when the looper is
 * drained.
 */
package com.alrazo.lsaza.navratriview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrazo.lsaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;

import app.orchestrator.ClassicEngine;
import app.orchestrator.TrafficOrchestrator;
import app.raining.RainingEngine;
import app.screens.CanvasFragment;
import app.screens.DescriptionFragment;
import app.screens.GameFragment;
import app.screens.HighscoreFragment;
import app.screens.MenuFragment;
import app.tilt.TiltEngine;
import chart.RangeBar;
import model.PlayState;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Replaced by every start(), so after a second start() all helpers read the new activity.
     */
    private MainActivity activity;

    private void start() {
        // setup() takes the activity through create, start, resume and visible, and the idle then
        // runs the fragment transactions that were posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due, without moving the fake clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Moves the fake clock forward by ms and runs every task that falls due on the way, which
        // is how delayed frames and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Fragment shown() {
        // Returns whichever screen fragment is in game_container right now, so a caller's cast
        // fails if a different screen is showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.game_container);
    }

    private void click(int id) {
        // requireView throws if the screen has no view yet, and the idle carries out what the
        // click posted, such as switching to the next screen.
        shown().requireView().findViewById(id).performClick();
        idle();
    }

    /** Chooses a mode in the menu, starts it from its description and returns the canvas. */
    private CanvasFragment play(int modeButton) {
        click(modeButton);
        click(R.id.btn_start);
        // The canvas lives in the game fragment's child manager, not the activity's, and is looked
        // up only after 20 ms of looper time.
        idleFor(20);
        return (CanvasFragment) shown().getChildFragmentManager().findFragmentById(R.id.canvas_container);
    }

    private static void tap(CanvasFragment canvas, float x, float y) {
        // Sends a single ACTION_DOWN with downTime and eventTime 0 and no ACTION_UP, so these
        // tests depend on the canvas reacting to the down event alone.
        canvas.binding.ivCanvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static void tap(CanvasFragment canvas, RangeBar tile) {
        // Aims at the middle of the tile: x is centerX and y is half a barHeight below top, so top
        // 300 and barHeight 200 give y 400.
        tap(canvas, tile.centerX, tile.top + tile.barHeight / 2);
    }

    /** The lowest tile still to tap, once the board has stopped scrolling. */
    private static RangeBar nextTile(TrafficOrchestrator orch) throws InterruptedException {
        while (orch.spawner.step < orch.spawner.maxSteps) Thread.sleep(5);
        // The while above waits with real sleeps and never idles the looper, so it ends only when
        // spawner.step reaches maxSteps. This loop then scans a copy of tiles in list order and
        // returns the first enabled tile, or null, which makes tap throw on tile.centerX.
        for (RangeBar tile : new ArrayList<>(orch.tiles)) if (tile.enabled) return tile;
        return null;
    }

    /** Waits for the result dialog (classic and arcade end on a worker thread) and returns its text. */
    private static String result() throws InterruptedException {
        // Allows up to 100 rounds of a 50 ms sleep followed by an idle, about five seconds, and
        // each idle lets tasks posted from outside the main thread run.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
        // If no dialog appeared in that time, getLatestAlertDialog is still null and this line
        // throws instead of returning text.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String text(GameFragment game, boolean score) {
        // With score true it reads scoreText, otherwise highscoreText.
        return (score ? game.binding.scoreText : game.binding.highscoreText).getText().toString();
    }

    @Test
    public void classicRunToTheEndRecordsTheTime() throws Exception {
        start();
        CanvasFragment canvas = play(R.id.btn_classic);
        // The orchestrator holds the tiles, tileWidth and the spawner that nextTile reads.
        TrafficOrchestrator orch = ((ClassicEngine) canvas.engine).orch;
        // Taps exactly ClassicEngine.TILES correct tiles, each one only after scrolling has
        // stopped, which completes a classic run.
        for (int i = 0; i < ClassicEngine.TILES; i++) tap(canvas, nextTile(orch));

        String time = result();
        float highscore = activity.vm.classicHighscore.getValue();
        // A classic highscore is a time, so any run between 0 and 30 is accepted rather than one
        // exact value.
        assertTrue(highscore > 0 && highscore < 30);
        // The dialog, both GameFragment texts and the CLASSIC preference must all hold the same
        // float, printed by String.valueOf, so 3.25f must appear as "3.25".
        assertEquals(String.valueOf(highscore), time);
        assertEquals(time, text((GameFragment) shown(), true));
        assertEquals(time, text((GameFragment) shown(), false));
        assertEquals(highscore, activity.highscores.getFloat("CLASSIC", 0), 0);
    }

    @Test
    public void aWrongClassicTapGivesNoTimeAndKeepsTheHighscore() throws Exception {
        start();
        // Seeds a classic best of 9.5 before playing, so the test can show that a failed run
        // leaves it unchanged.
        activity.onStateChanged(9.5f, PlayState.CLASSIC);
        CanvasFragment canvas = play(R.id.btn_classic);
        TrafficOrchestrator orch = ((ClassicEngine) canvas.engine).orch;
        tap(canvas, nextTile(orch));
        RangeBar tile = nextTile(orch);
        // Picks the next column over at the tile's height: tiles left of 2*tileWidth step right
        // and the others step left. With tileWidth 100, centerX 50 gives x 150 and centerX 350
        // gives x 250.
        float other = tile.centerX < orch.tileWidth * 2 ? tile.centerX + orch.tileWidth : tile.centerX - orch.tileWidth;
        tap(canvas, other, tile.top + tile.barHeight / 2);

        // A miss ends classic with "-" in both the dialog and the score text, while the highscore
        // text still shows 9.5.
        assertEquals("-", result());
        assertEquals("-", text((GameFragment) shown(), true));
        assertEquals("9.5", text((GameFragment) shown(), false));
        assertEquals(9.5f, activity.vm.classicHighscore.getValue(), 0);
        // The dialog's positive button leads back to the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown() instanceof MenuFragment);
    }

    @Test
    public void arcadeCountsTheTilesTappedBeforeTheFirstMiss() throws Exception {
        start();
        CanvasFragment canvas = play(R.id.btn_arcade);
        // Arcade is played on a ClassicEngine as well, through the same kind of orchestrator.
        TrafficOrchestrator orch = ((ClassicEngine) canvas.engine).orch;
        for (int i = 0; i < 5; i++) tap(canvas, nextTile(orch));
        RangeBar tile = nextTile(orch);
        // Misses by one column in the same way as the wrong classic tap.
        tap(canvas, tile.centerX < orch.tileWidth * 2 ? tile.centerX + orch.tileWidth : tile.centerX - orch.tileWidth,
                tile.top + tile.barHeight / 2);

        // Five hits before the miss make a score of 5, which becomes the best and is stored as an
        // int under ARCADE.
        assertEquals("5", result());
        assertEquals(5, (int) activity.vm.arcadeHighscore.getValue());
        assertEquals(5, activity.highscores.getInt("ARCADE", 0));
    }

    @Test
    public void rainingCountsTappedTilesUntilOneReachesTheBottom() {
        start();
        // Seeds a raining best of 5, which the run's score of 1 must not replace.
        activity.onStateChanged(5, PlayState.RAINING);
        CanvasFragment canvas = play(R.id.btn_raining);
        RainingEngine engine = (RainingEngine) canvas.engine;
        // After one second the first tile exists, and 200 ms later its top must be lower than the
        // sample taken here.
        idleFor(1000);
        RangeBar first = engine.tiles.get(0);
        float top = first.top;
        idleFor(200);
        assertTrue(first.top > top);
        // Tapping the same tile a second time must not count again, so the score stays at 1.
        tap(canvas, first);
        tap(canvas, first);
        idle();
        assertEquals("1", text((GameFragment) shown(), true));

        // Five seconds of looper time let an untapped tile reach the bottom, so the engine drops
        // its data and the dialog shows 1 while the stored best stays 5.
        idleFor(5000);
        assertFalse(engine.hasData());
        assertEquals("1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(5, (int) activity.vm.rainingHighscore.getValue());
    }

    @Test
    public void tiltMovesTheBallToCatchTilesAndEndsWhenOneFallsPast() {
        // The accelerometer is added to the shadow SensorManager before the activity starts, so it
        // is already there when the tilt game looks for it.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        start();
        CanvasFragment canvas = play(R.id.btn_tilt);
        TiltEngine engine = (TiltEngine) canvas.engine;
        tiltTo(sensors, accelerometer, engine, engine.tiles.get(0).centerX);
        // Polls in 20 ms steps, up to 500 times (10 seconds of looper time), until the first tile
        // is caught.
        for (int i = 0; i < 500 && engine.score == 0; i++) idleFor(20);
        assertEquals(1, engine.score);

        // The last tile in the list is the one to let fall, so the ball is sent to the screen edge
        // on the far side from it.
        RangeBar next = engine.tiles.get(engine.tiles.size() - 1);
        // With a width of 1080, a tile centerX of 200 (below 540) sends the ball to 1080, and a
        // tile on the right half sends it to 0.
        tiltTo(sensors, accelerometer, engine, next.centerX < engine.iv.getWidth() / 2f ? engine.iv.getWidth() : 0);
        idleFor(5000);
        assertFalse(engine.hasData());
        // Game over must also remove the engine as a sensor listener.
        assertFalse(shadowOf(sensors).hasListener(engine));
        assertEquals("1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, (int) activity.vm.tiltHighscore.getValue());
    }

    private static void tiltTo(SensorManager sensors, Sensor accelerometer, TiltEngine engine, float x) {
        // Sends up to 200 readings, 20 ms apart, until the ball is within 8 px of x. The x value
        // is 2 while the ball is right of the target and -2 while it is left, with 9.8 on z; for
        // example, ballX 500 and x 300 send 2.
        for (int i = 0; i < 200 && Math.abs(engine.ballX - x) > 8; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {engine.ballX > x ? 2 : -2, 0, 9.8f}).build());
            idleFor(20);
        }
        // A final reading with x 0 ends the tilt once the ball is close enough or the 200 tries
        // run out.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {0, 0, 9.8f}).build());
    }

    @Test
    public void backPausesTheGameWhichResumesOrLeavesForTheMenu() {
        start();
        click(R.id.btn_raining);
        // The raining description screen must show desc_raining, and cancel goes back to the menu
        // before the real start.
        assertEquals(activity.getString(R.string.desc_raining),
                ((DescriptionFragment) shown()).binding.tvDesc.getText().toString());
        click(R.id.btn_cancel);
        CanvasFragment canvas = play(R.id.btn_raining);
        RainingEngine engine = (RainingEngine) canvas.engine;
        idleFor(200);

        // Back opens the pause dialog, and a back key sent to the dialog itself must leave it
        // open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(canvas.pauseDialog.isShowing());
        canvas.pauseDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(canvas.pauseDialog.isShowing());
        // While paused, a full second of looper time must not move the first tile.
        float top = engine.tiles.get(0).top;
        idleFor(1000);
        assertEquals(top, engine.tiles.get(0).top, 0);

        canvas.pauseDialog.findViewById(R.id.btn_resume).performClick();
        assertFalse(canvas.pauseDialog.isShowing());
        // After resume, 100 ms is enough for the tile to move again.
        idleFor(100);
        assertNotEquals(top, engine.tiles.get(0).top, 0);

        // A second back press reopens the pause dialog, and its menu button must close it, end the
        // engine and show the menu.
        activity.getOnBackPressedDispatcher().onBackPressed();
        canvas.pauseDialog.findViewById(R.id.btn_menu).performClick();
        idle();
        assertFalse(canvas.pauseDialog.isShowing());
        assertFalse(engine.hasData());
        assertTrue(shown() instanceof MenuFragment);
    }

    @Test
    public void highscoresSurviveANewActivityAndResetAfterConfirmation() {
        start();
        // Feeds one score per mode straight into the activity, and the second start() builds a new
        // activity that must read them back from storage.
        activity.onStateChanged(12.5f, PlayState.CLASSIC);
        activity.onStateChanged(7, PlayState.ARCADE);
        activity.onStateChanged(3, PlayState.RAINING);
        activity.onStateChanged(4, PlayState.TILT);
        start();
        click(R.id.btn_highscore);
        // Each entry is a row's label text and value text run together, with nothing added between
        // them.
        assertEquals("[Classic:12.5, Arcade:7, Raining:3, Tilt:4]", rows());

        click(R.id.btn_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After the reset is confirmed, classic shows "-" and stores Float.MAX_VALUE, while the
        // other modes show 0.
        assertEquals("[Classic:-, Arcade:0, Raining:0, Tilt:0]", rows());
        assertEquals(Float.MAX_VALUE, activity.highscores.getFloat("CLASSIC", 0), 0);

        click(R.id.btn_back);
        assertTrue(shown() instanceof MenuFragment);
        click(R.id.btn_exit);
        // Exit from the menu finishes the activity.
        assertTrue(activity.isFinishing());
    }

    private String rows() {
        ListView list = ((HighscoreFragment) shown()).binding.lvHighscore;
        ArrayList<String> rows = new ArrayList<>();
        // getChildCount counts only the rows the ListView has laid out as views, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.highschore_label)).getText() + ""
                    + ((TextView) row.findViewById(R.id.tv_highscore)).getText());
        }
        return rows.toString();
    }
}
