/*
 * Abstract holder for a list of float values, a mutable offset and a hit listener; the list is
 * kept by reference, not copied.
 */
package chart;

import java.util.ArrayList;

import plot.HitListener;

public abstract class FloatSeries {

	public final ArrayList<Float> values;
	public float offset;
	public final HitListener hitListener;

	public FloatSeries(ArrayList<Float> values, float offset, HitListener hitListener) {
		this.values = values;
		this.offset = offset;
		this.hitListener = hitListener;
	}
}
