/*
 * Base for anything that draws itself onto a given Canvas, such as CircleDrawable and
 * RangeBar.Snapshot.
 */
package chart;

import android.graphics.Canvas;

public abstract class Shape {

	public abstract void draw(Canvas canvas);
}
