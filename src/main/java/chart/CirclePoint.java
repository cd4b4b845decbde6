/*
 * Holds a fixed position with its own red paint. The inner CircleDrawable shape draws a circle of
 * radius 40 at that position.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class CirclePoint {

	public final float x;
	public final float y;
	public final Paint paint;

	public CirclePoint(float x, float y) {
		this.x = x;
		this.y = y;
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		this.paint = paint;
	}

	/**
	 * As an inner class, each drawable is created from a point and reads that point's coordinates
	 * and paint when drawn.
	 */
	public final class CircleDrawable extends Shape {

		@Override
		public final void draw(Canvas canvas) {
			canvas.drawCircle(CirclePoint.this.x, CirclePoint.this.y, 40.0F, CirclePoint.this.paint);
		}
	}
}
