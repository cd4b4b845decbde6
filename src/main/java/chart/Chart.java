/*
 * Abstract base for charts that paint into an ImageView. The constructor allocates an ARGB_8888
 * bitmap the size of the view, wraps it in the shared canvas and sets it as the view's image, so
 * subclasses draw through canvas and the two paints. Subclasses supply the data checks, shapes,
 * redraw and visibility.
 */
package chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.ArrayList;

public abstract class Chart {

	public final Canvas canvas;
	public final Paint strokePaint;
	public final Paint fillPaint;

	public Chart(Context context, ImageView iv) {
		// The view must already be laid out, because a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
		this.canvas = new Canvas(bitmap);
		this.strokePaint = new Paint();
		this.fillPaint = new Paint();
		iv.setImageBitmap(bitmap);
	}

	public void resetPaint() {
		// fillPaint keeps whatever style it had; only strokePaint is switched to stroke.
		this.strokePaint.setColor(Color.BLACK);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.fillPaint.setColor(Color.BLACK);
	}

	public abstract boolean hasData();

	public abstract void setShapes(ArrayList<Shape> shapes);

	public abstract void invalidate();

	public abstract void update();

	public abstract Number getValue();

	public interface ChartListener {

		void onValueChanged(Number value);

		void onStop();

		void onStart();
	}

	public abstract void hide();

	public abstract void show();
}
