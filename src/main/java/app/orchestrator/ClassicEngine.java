/*
 * Runs the tile-tapping game on an ImageView. The constructor derives four column centres from the
 * view's width, creates a TrafficOrchestrator that owns the tiles and the timing, and seeds one
 * tile per visible row. Touch-downs go to the orchestrator, which calls back render, endGame and
 * showResult. render redraws the canvas and pushes getValue to the fragment's listener. The view
 * must already be laid out, since its size is read in the constructor.
 */
package app.orchestrator;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.screens.CanvasFragment;
import chart.Chart;
import chart.RangeBar;
import chart.Shape;
import collections.CollectionHelpers;
import screens.GameScreen;

/**
 * Classic mode: four columns of tiles, tapped bottom-up through TrafficOrchestrator until a fixed
 * number is hit. The score is the time in seconds, or Float.MAX_VALUE after a wrong tap.
 */
public class ClassicEngine extends Chart implements GameScreen, View.OnTouchListener {
    public static final int TILES = 20;

    public final FragmentActivity activity;
    public final ImageView iv;
    public final Chart.ChartListener listener;
    public final TrafficOrchestrator orch;
    /** Set when the player quits, so that no result is shown. */
    public boolean closed;
    public boolean over;
    public float time;

    public ClassicEngine(FragmentActivity activity, ImageView iv, CanvasFragment fragment) {
        this(activity, iv, fragment, TILES);
    }

    public ClassicEngine(FragmentActivity activity, ImageView iv, CanvasFragment fragment, int maxTiles) {
        super(activity, iv);
        this.activity = activity;
        this.iv = iv;
        this.listener = fragment.chartListener;
        // For example, a 400-pixel-wide view gives tileWidth 100 and column centres at 50, 150,
        // 250 and 350.
        float tileWidth = iv.getWidth() / 4f;
        ArrayList<Float> columns = new ArrayList<>();
        for (int i = 0; i < 4; i++) columns.add((i + 0.5f) * tileWidth);
        orch = new TrafficOrchestrator(this, this, columns, tileWidth, iv.getHeight(), maxTiles, fragment.hitListener);
        // One tile per visible row, bottom row first; the spawner adds the rows above.
        for (int i = orch.laneCount; i > 0; i--) {
            orch.tiles.add(new RangeBar(tileWidth, orch.laneSpacing, CollectionHelpers.randomElement(columns),
                    orch.laneCenters.get(i), iv.getHeight()));
            orch.cursor.index++;
        }
        iv.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        // Each new finger counts as its own tap, using the coordinates of the pointer that went
        // down; moves and releases are ignored.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            orch.onTap(e.getX(e.getActionIndex()), e.getY(e.getActionIndex()));
        }
        return true;
    }

    @Override
    public void endGame() {
        // The clock stops at the last hit; a miss later sets elapsed to Float.MAX_VALUE.
        if (!over) time = orch.elapsed;
        over = true;
    }

    @Override
    public void render(ArrayList<Shape> shapes) {
        setShapes(shapes);
        listener.onValueChanged(getValue());
    }

    @Override
    public void showResult() {
        // runOnUiThread makes onStop run on the UI thread, whichever thread calls showResult.
        activity.runOnUiThread(listener::onStop);
    }

    @Override
    public boolean hasData() {
        return !orch.stopped;
    }

    @Override
    public void setShapes(ArrayList<Shape> shapes) {
        // The whole canvas is cleared to white before each frame's shapes are drawn.
        // postInvalidate allows this to run off the UI thread.
        canvas.drawColor(Color.WHITE);
        for (Shape shape : shapes) shape.draw(canvas);
        iv.postInvalidate();
    }

    @Override
    public void invalidate() {
        // invalidate clears orch.paused and update sets it; neither of them redraws anything.
        orch.paused = false;
    }

    @Override
    public void update() {
        orch.paused = true;
    }

    @Override
    public Number getValue() {
        // For example, a finish at 12.5 s freezes time at 12.5, and that value is returned. If
        // elapsed later turns into Float.MAX_VALUE after a miss, the miss value wins.
        return over && orch.elapsed != Float.MAX_VALUE ? time : orch.elapsed;
    }

    @Override
    public void hide() {
        // Setting stopped also makes hasData return false.
        closed = true;
        orch.stopped = true;
    }

    @Override
    public void show() {
        ArrayList<Shape> shapes = new ArrayList<>();
        // Snapshots of the seeded tiles are drawn so the board is visible before play, and only
        // then is the listener told the game started.
        for (RangeBar tile : orch.tiles) shapes.add(tile.new Snapshot());
        setShapes(shapes);
        listener.onStart();
    }
}
