/*
 * Runs a tap-the-falling-tiles game on the main thread. show() posts run() to a main-looper
 * Handler, and each run() may add a tile, moves every tile down, draws the tiles still on screen
 * and posts itself again 20 ms later. Taps arrive through onTouch on the same thread, so the tiles
 * list and the score are shared without locking. update() pauses the loop and invalidate() can
 * restart it, but once hide() or a lost tile sets over, invalidate() no longer restarts it.
 * Subclasses change the rules by overriding lost and onTouch and by setting gap.
 */
package app.raining;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.screens.CanvasFragment;
import chart.Chart;
import chart.RangeBar;
import chart.Shape;
import collections.CollectionHelpers;
import plot.HitListener;

/**
 * Raining mode: tiles fall by themselves in four columns, faster over time, and each must be
 * tapped before it reaches the bottom. The score is the number of tiles tapped.
 */
public class RainingEngine extends Chart implements Runnable, View.OnTouchListener {
    public final ImageView iv;
    public final Chart.ChartListener listener;
    public final HitListener hitListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<RangeBar> tiles = new ArrayList<>();
    public final ArrayList<Float> columns = new ArrayList<>();
    public final float tileWidth;
    public final float tileHeight;
    public final float height;
    /** Space left between a tile and the next one above it. */
    public float gap;
    public int score;
    public int ticks;
    public boolean running;
    public boolean over;

    public RainingEngine(FragmentActivity activity, ImageView iv, CanvasFragment fragment, HitListener hitListener) {
        super(activity, iv);
        this.iv = iv;
        this.listener = fragment.chartListener;
        this.hitListener = hitListener;
        // Sizes are read from iv once, so the view must already be laid out. Four columns and four
        // tile heights fill the view.
        tileWidth = iv.getWidth() / 4f;
        height = iv.getHeight();
        tileHeight = height / 4;
        // Column centres sit half a tile into each quarter: an 800 px wide view gives 100, 300,
        // 500 and 700.
        for (int i = 0; i < 4; i++) columns.add((i + 0.5f) * tileWidth);
        iv.setOnTouchListener(this);
    }

    /**
     * One 20 ms step: a new tile when there is room above the last one, then every tile falls. A
     * tile falls the screen's height in 3 s at first, twice as fast after 30 s.
     */
    @Override
    public void run() {
        ticks++;
        // With gap left at 0, a new tile is added only once the newest tile's top reaches the top
        // edge, so tiles follow each other with no space between them. An empty list always gets
        // one.
        if (tiles.isEmpty() || tiles.get(tiles.size() - 1).top >= gap) {
            tiles.add(new RangeBar(tileWidth, tileHeight, CollectionHelpers.randomElement(columns), -tileHeight, height));
        }
        ArrayList<Shape> shapes = new ArrayList<>();
        RangeBar lost = null;
        for (Iterator<RangeBar> it = tiles.iterator(); it.hasNext(); ) {
            RangeBar tile = it.next();
            // The step grows on every tick because the division is done in floats. It is about
            // height/150 at the start, 1.5 times that at tick 750 (15 s) and twice that at tick
            // 1500. With height 1500 that is about 10, 15 and 20 px.
            tile.top += height / 150 * (1 + ticks / 1500f);
            // Only the first lost tile of a tick is kept, but the loop still moves and draws every
            // tile.
            if (lost == null && lost(tile)) lost = tile;
            // A tile is dropped only after its top passes the bottom edge, so a tapped tile stays
            // drawn until it leaves the screen.
            if (tile.top > height) it.remove();
            else shapes.add(tile.new Snapshot());
        }
        // update() runs before the onStop call below, so running is already false and a late tap
        // scores nothing.
        if (lost != null) {
            over = true;
            update();
            lost.paint.setColor(Color.RED);
            if (hitListener != null) hitListener.onMiss();
        }
        setShapes(shapes);
        // Game over ends the loop by not posting again; otherwise the next step is due in 20 ms.
        if (over) listener.onStop();
        else handler.postDelayed(this, 20);
    }

    /**
     * True when a tile not yet tapped reaches the bottom.
     */
    public boolean lost(RangeBar tile) {
        // Uses the tile's bottom edge: with height 1600 and tileHeight 400, a tile whose top is
        // past 1200 is lost.
        return tile.enabled && tile.top + tileHeight > height;
    }

    /**
     * Disables the tile so lost() ignores it from now on and restores its own colour. The haptic
     * hook runs, then the new score goes to the canvas listener.
     */
    public void hit(RangeBar tile) {
        tile.enabled = false;
        tile.paint.setColor(tile.color);
        score++;
        if (hitListener != null) hitListener.onHit();
        listener.onValueChanged(score);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        // Only a finger going down counts. ACTION_POINTER_DOWN lets a second finger tap while the
        // first is held, and the action index picks that finger's coordinates.
        if (running && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)) {
            for (RangeBar tile : tiles) {
                if (tile.contains(e.getX(e.getActionIndex()), e.getY(e.getActionIndex()))) {
                    hit(tile);
                    // One touch scores at most one tile.
                    break;
                }
            }
        }
        // Consuming every event keeps this view receiving the rest of the gesture, including later
        // pointer downs.
        return true;
    }

    @Override
    public boolean hasData() {
        // CanvasFragment.pause relies on this to tell whether there is a running game to pause.
        return running;
    }

    @Override
    public void setShapes(ArrayList<Shape> shapes) {
        // Each frame clears the whole bitmap to white and redraws every shape, so nothing carries
        // over from the last tick.
        canvas.drawColor(Color.WHITE);
        for (Shape shape : shapes) shape.draw(canvas);
        iv.invalidate();
    }

    @Override
    public void invalidate() {
        // Resumes a paused game. It does nothing while the game runs, so the loop is never posted
        // twice, and nothing once the game is over.
        if (!over && !running) show();
    }

    @Override
    public void update() {
        // Pauses the game by removing the queued step. over stays false, so invalidate() can
        // resume it.
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public Number getValue() {
        return score;
    }

    @Override
    public void hide() {
        // Ends the game for good; no onStop is sent from here.
        over = true;
        update();
    }

    @Override
    public void show() {
        // running is set before the first step is posted, so taps count from the first frame.
        running = true;
        listener.onStart();
        handler.post(this);
    }
}
