package chart;

import java.util.ArrayList;

import plot.Axis;

public abstract class FloatSeries {

	public final ArrayList<Float> values;
	public float offset;
	public final Axis axis;

	/**
	 * The list is kept by reference, so later changes by the caller show through.
	 */
	public FloatSeries(ArrayList<Float> values, float offset, Axis axis) {
		this.values = values;
		this.offset = offset;
		this.axis = axis;
	}
}
