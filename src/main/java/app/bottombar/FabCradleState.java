/*
 * Edge treatment that holds five public float cradle dimensions and overrides no EdgeTreatment
 * methods.
 */
package app.bottombar;

public final class FabCradleState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {

    public float cradleVerticalOffset;
    public float cradleHeight;
    public float cradleCornerRadius;
    public float cradleMargin;
    public float cradleWidth;
}
