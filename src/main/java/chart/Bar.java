/*
 * Mutable holder for a bar's size and horizontal centre. Its fields are public and set by the
 * constructor.
 */
package chart;

/**
 * A bar of the given width and height around a centre x.
 */
public class Bar {

	public float barWidth;
	public float barHeight;
	public float centerX;

	public Bar(float barWidth, float barHeight, float centerX) {
		this.barWidth = barWidth;
		this.barHeight = barHeight;
		this.centerX = centerX;
	}
}
