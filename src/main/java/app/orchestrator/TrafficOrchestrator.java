/*
 * Runs a falling-tile tap game over a row of columns. SpawnThread scrolls the tiles down in fixed
 * steps, places new tiles above the newest one and renders a snapshot each frame, while onTap
 * judges the first enabled tile. Each hit grants the spawner one more lane of scrolling through
 * maxSteps, which both threads change under this object's lock. The first hit starts the spawner;
 * a miss, or the last scroll after maxTiles hits, calls stop().
 */
package app.orchestrator;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import chart.FloatSeries;
import chart.RangeBar;
import chart.Shape;

import collections.CollectionHelpers;

import plot.HitListener;

import screens.GameScreen;

public final class TrafficOrchestrator extends FloatSeries {

    public float elapsed;
    public boolean started;
    public volatile boolean stopped;
    public volatile boolean paused;
    /**
     * Copy-on-write, so the tap thread can walk the tiles while the spawner adds new ones.
     */
    public final CopyOnWriteArrayList<RangeBar> tiles;
    public long lastTime;
    public long currentTime;
    public long startTime;
    public int tilesPlaced;
    public final SpawnThread spawner;
    public final LaneCursor cursor;
    public final ArrayList<Float> laneCenters;
    public float position;
    public final ClassicEngine engine;

    final public void onTap(final float x, final float y) {

        if (this.stopped || this.paused) {
            return;
        }

        Iterator<RangeBar> t = tiles.iterator();
        while(t.hasNext()) {

            final RangeBar tile = t.next();
            if (!tile.enabled) {
                continue;
            }

            if (tile.contains(x, y)) {

                // The spawner starts on the first hit, so tiles already holds at least one tile
                // when its loop reads the last element.
                if (!this.started) {
                    this.started = true;
                    spawner.start();
                }

                if (hitListener != null) {
                    hitListener.onHit();
                }

                if (tile.enabled) {
                    tile.enabled = false;
                    tile.paint.setColor(tile.color);
                }

                // Each hit lets the spawner run stepsPerLane more steps, which together move the
                // board down exactly one laneSpacing (7 × laneSpacing / 7).
                synchronized (this) { spawner.maxSteps += spawner.stepsPerLane; }
                ++this.tilesPlaced;

                // Reaching maxTiles hits grants one more lane of steps and sets repeat, so the
                // spawner scrolls two lanes and then calls stop() itself.
                if (this.tilesPlaced == this.maxTiles) {
                    this.controller.endGame();
                    spawner.repeat = true;
                    synchronized (this) { spawner.maxSteps += spawner.stepsPerLane; }
                }

                return;
            }

            // Reached when the tap misses the tile but lands within its row, from tile.top to one
            // laneSpacing below; taps outside that row are ignored.
            if (y >= tile.top && y <= tile.top + this.laneSpacing) {

                if (hitListener != null) {
                    hitListener.onMiss();
                }

                float tileX = 0;
                final float tileY = tile.top;
                this.controller.endGame();
                stopped = true;

                ArrayList<Shape> out = new ArrayList<>();
                // Picks the column whose span, centre ± tileWidth/2, holds x; the last match wins,
                // and 0 stays if none matches. Centres 100 and 300 with width 200 both hold x =
                // 200, giving 300.
                for (Float columnCenter: values) {
                    if (x >= (columnCenter - (this.tileWidth / 2))
                            && x <= columnCenter + (this.tileWidth / 2))
                    {
                        tileX = columnCenter;
                    }
                }

                float tileWidth = this.tileWidth;
                float tileHeight = this.laneSpacing;
                float boardHeight = this.boardHeight;
                int color = Color.RED;
                boolean enabled = false;

                // A disabled red tile marks the missed spot in the tapped row before the final
                // frame is rendered.
                tiles.add(new RangeBar(tileWidth, tileHeight, tileX, tileY, boardHeight, color, enabled));

                Iterator<RangeBar> it = tiles.iterator();
                while(it.hasNext()) {

                    final RangeBar aTile = it.next();
                    out.add(aTile.new Snapshot());
                }

                this.controller.render(out);

                Runnable run = new OrchestratorRunner(this);
                new Thread(run).start();
                this.elapsed = Float.MAX_VALUE;
                return;
            }

            // Only the first enabled tile is checked.
            return;
        }
    }

    public final void stop() {

        // Called by OrchestratorRunner after a miss and by the spawner after the last scroll, so
        // endGame can run again after onTap already called it.
        this.controller.endGame();
        stopped = true;

        System.out.println("stopping orchestrator");
        if (!engine.closed) this.controller.showResult();
    }

    public final GameScreen controller;
    public final float tileWidth;
    public final float boardHeight;
    public final int maxTiles;
    public final float laneSpacing;
    public final int laneCount;

    public TrafficOrchestrator(ClassicEngine engine,
                               GameScreen controller,
                               ArrayList<Float> x,
                               float tileWidth,
                               float boardHeight,
                               int maxTiles,
                               HitListener hitListener)
    {

        super(x, 0, hitListener);
        this.engine = engine;
        this.controller = controller;
        this.tileWidth = tileWidth;
        this.boardHeight = boardHeight;
        this.maxTiles = maxTiles;

        this.tiles = new CopyOnWriteArrayList<>();

        // Rounded lane count. For example, boardHeight 1800 and tileWidth 200 give 1800 / 360 = 5
        // lanes, each 360 high. A boardHeight below 0.9 × tileWidth rounds to 0 lanes.
        this.laneCount = (int) (((double) boardHeight / (((double) tileWidth) * 1.8d)) + 0.5d);
        // With zero lanes this float division makes laneSpacing infinite for a positive
        // boardHeight.
        this.laneSpacing = boardHeight / ((float) this.laneCount);
        this.spawner = new SpawnThread();
        this.cursor = new LaneCursor();

        this.laneCenters = new ArrayList<>();

        // Holds laneCount + 1 values starting one lane above zero; 5 lanes of 360 give -360, 0,
        // 360, 720, 1080, 1440.
        float center = (-this.laneSpacing);
        for (int i = 0; i <= this.laneCount; i++) {

            this.laneCenters.add(center);
            center += this.laneSpacing;
        }
    }

    public final class LaneCursor {

        public LaneCursor() {
        }

        public int index;
    }

    public final class SpawnThread extends Thread {

        public final int stepsPerLane;
        /**
         * Number of steps the spawner may run before idling; onTap raises it and the reset lowers
         * it, both under the orchestrator's lock.
         */
        public volatile int maxSteps;
        public int step;
        public boolean repeat;
        public final long stepDelayMs;
        public final float stepDistance;

        public SpawnThread() {

            this.stepsPerLane = 7;
            this.stepDelayMs = 20L;
            // Each step is one seventh of a lane; with laneSpacing 360, every 20 ms step moves
            // tiles about 51.43, so one lane takes 140 ms.
            this.stepDistance = laneSpacing / ((float) stepsPerLane);
        }

        @Override
        public final void run() {
            try {

                startTime = System.currentTimeMillis();
                // This first snapshot is what gets rendered if the game is paused before any step
                // runs.
                ArrayList<Shape> out = new ArrayList<>();
                Iterator<RangeBar> it = tiles.iterator();
                while (it.hasNext()) {
                    out.add((it.next()).new Snapshot());
                }

                while (!stopped) {

                    if (!paused) {
                        currentTime = System.currentTimeMillis();
                        elapsed = (((float) (currentTime - startTime)) * 1.0f) / ((float) 1000);
                        if (step < maxSteps) {
                            out = new ArrayList<>();

                            // A tile is placed one lane above the newest one only when the newest
                            // tile's bottom edge, top + laneSpacing, is at y = 0 or below: with
                            // laneSpacing 360, a top of -300 gives 60 and spawns at -660, while
                            // -400 gives -40.
                            if (tiles.get(tiles.size() - 1).top + laneSpacing >= 0) {

                                float lastTop = tiles.get(tiles.size() - 1).top;
                                if (cursor.index < maxTiles) {
                                    // The column is drawn at random from values, the column
                                    // centres also used by onTap.
                                    float lane = CollectionHelpers.randomElement(values).floatValue();
                                    tiles.add(new RangeBar(tileWidth, laneSpacing, lane, lastTop - laneSpacing, boardHeight));
                                    cursor.index += 1;
                                } else {
                                    // Once every tile has been spawned, add a green row across the first four lanes.
                                    for (int i = 0; i < 4; i++) {
                                        // Needs at least four entries in values; another green row
                                        // is added each time the spawn condition holds again.
                                        tiles.add(new RangeBar(tileWidth, laneSpacing, values.get(i),
                                                lastTop - laneSpacing, boardHeight, Color.GREEN, false));
                                    }
                                }
                            }

                            for (RangeBar tile : tiles) {

                                tile.top += this.stepDistance;
                                if (tile.top > tile.width) {
                                    tile.selected = true;
                                }

                                out.add(tile.new Snapshot());
                            }

                            step += 1;
                        } else {
                            // Resets both counters, so the next tap starts a fresh burst from
                            // zero; steps that a tap has just added are kept.
                            synchronized (TrafficOrchestrator.this) { maxSteps -= step; step = 0; }
                        }
                    }
                    // Runs every iteration, paused or not, so a paused board keeps showing the
                    // last list built.
                    controller.render(out);
                    // After the final hit's extra steps are used up, the spawner waits one second
                    // and stops the game from this thread.
                    if (step == maxSteps && repeat) {
                        Thread.sleep(1000L);
                        TrafficOrchestrator.this.stop();
                    }
                    Thread.sleep(stepDelayMs);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the spawner by rethrowing the InterruptedException unchecked.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
