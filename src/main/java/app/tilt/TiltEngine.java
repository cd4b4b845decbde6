/*
 * Reuses the raining loop with a ball in place of taps. Accelerometer events store the latest x
 * reading. Each step first moves the ball by that reading, then runs the parent step, whose lost()
 * check here scores the tiles that land on the ball. The sensor is registered in show() and
 * released in update(), so pausing and game over both stop sensor events.
 */
package app.tilt;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.raining.RainingEngine;
import app.screens.CanvasFragment;
import chart.CirclePoint;
import chart.RangeBar;
import chart.Shape;

/**
 * Tilt mode: the red ball at the bottom follows the device's tilt (accelerometer) to catch the
 * falling tiles. The score is the number of tiles caught; a tile that falls past the ball ends
 * the game.
 */
public final class TiltEngine extends RainingEngine implements SensorEventListener {
    public static final float RADIUS = 40;

    public final SensorManager sensors;
    public final float ballY;
    public float ballX;
    public float tilt;

    public TiltEngine(FragmentActivity activity, ImageView iv, CanvasFragment fragment) {
        super(activity, iv, fragment, fragment.hitListener);
        sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ballX = iv.getWidth() / 2f;
        // The ball's centre sits one and a half radii above the bottom: with height 1600, ballY is
        // 1540 and the ball's top is 1500.
        ballY = height - 1.5f * RADIUS;
        // Half the height as gap keeps tiles spaced apart, where the parent's zero gap packs them
        // together.
        gap = height / 2;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        tilt = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void run() {
        // Tilting to the right gives a negative x acceleration and moves the ball right.
        ballX = Math.max(0, Math.min(iv.getWidth(), ballX - tilt * iv.getWidth() / 100));
        // The ball moves before the parent step, so lost() tests this tick's position. With width
        // 1000 and a reading of -2, the ball moves 20 px right per tick and is clamped to the
        // view's width.
        super.run();
    }

    /**
     * A tile whose bottom reaches the ball is caught when the ball is under it, and lost otherwise.
     */
    @Override
    public boolean lost(RangeBar tile) {
        // Tiles already caught, or whose bottom is still above the ball's top, are skipped.
        if (!tile.enabled || tile.top + tileHeight < ballY - RADIUS) return false;
        // The tile is caught when the ball's centre is within half a tile of the tile's centre.
        // With tileWidth 200 and centerX 300, ballX from 200 to 400 catches it.
        if (Math.abs(ballX - tile.centerX) > tileWidth / 2) return true;
        hit(tile);
        // hit() has just restored the tile's colour, so this overwrite makes the caught tile
        // vanish.
        tile.paint.setColor(Color.TRANSPARENT);
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Taps are consumed and ignored; only tilt moves the ball.
        return true;
    }

    @Override
    public void setShapes(ArrayList<Shape> shapes) {
        // The ball is added last, so it is drawn over the tiles.
        shapes.add(new CirclePoint(ballX, ballY).new CircleDrawable());
        super.setShapes(shapes);
    }

    @Override
    public void update() {
        super.update();
        sensors.unregisterListener(this);
    }

    @Override
    public void show() {
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        super.show();
    }
}
