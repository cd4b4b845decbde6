/*
 * A Bar with its own paint and an enabled flag. Its rectangle is centred on centerX, spans
 * barWidth and runs barHeight down from top. contains tests that rectangle and the inner Snapshot
 * draws it, so hit tests match what is drawn.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class RangeBar extends Bar {

	public Paint paint;
	public int color;
	public int activeColor;
	public boolean selected;
	public final float width;
	public boolean enabled;
	public float top;

	public RangeBar(float x, float y, float width, float range, float rangeHeight, int color, boolean enabled) {
		super(x,y,width);
		this.width = rangeHeight;
		this.enabled = enabled;
		Paint paint = new Paint();
		this.paint = paint;
		this.top = 0.0F - y;
		this.color = Color.GRAY;
		this.activeColor = Color.RED;
		paint.setColor(color);
		// The top edge ends up as the range argument, and the paint uses the color argument.
		this.top = range;
	}

	/**
	 * Defaults to a black, enabled bar.
	 */
	public RangeBar(float x, float y, float width, float range, float rangeheight) {
		this(x, y, width, range, rangeheight, Color.BLACK, true);
	}

	// True when the point lies inside the bar's rectangle and the bar is enabled.
	public final boolean contains(float x, float y) {
		if(this.enabled) {
			float centerX = this.centerX;
			float barWidth = this.barWidth;
			// Edges are inclusive. With centerX 100 and barWidth 20, x from 90 to 110 hits; with
			// top 30 and barHeight 50, y from 30 to 80 does.
			if(x >= centerX - barWidth / 2 && x <= barWidth / 2 + centerX) {
				float top = this.top;
				if(y >= top && y <= top + this.barHeight) {
					return true;
				}
			}
		}

		return false;
	}

	public final class Snapshot extends Shape {

		@Override
		public final void draw(Canvas canvas) {
			float centerX = RangeBar.this.centerX;
			float barWidth = RangeBar.this.barWidth;
			float two = 2;
			float top = RangeBar.this.top;
			canvas.drawRect(centerX - barWidth / two, top, barWidth / two + centerX, top + RangeBar.this.barHeight, RangeBar.this.paint);
		}
	}
}
