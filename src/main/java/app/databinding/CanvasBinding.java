/*
 * Holds fragment_canvas's root FrameLayout and its ImageView, both fixed when the binding is
 * built.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The views of fragment_canvas.
 */
public final class CanvasBinding {
    public final FrameLayout root;
    public final ImageView ivCanvas;

    public CanvasBinding(FrameLayout root, ImageView ivCanvas) {
        this.root = root;
        this.ivCanvas = ivCanvas;
    }
}
