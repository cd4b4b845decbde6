/*
 * Contract for a view that is shown through a growing circle: callers set and read its RevealInfo,
 * give it an overlay drawable and a scrim colour, and can build or destroy its reveal cache.
 */
package reveal;

import android.graphics.drawable.Drawable;

/**
 * A view that can be revealed in a growing circle, with an overlay drawable and a scrim colour.
 */
public interface RevealWidget {

    void setRevealInfo(RevealInfo revealInfo);

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    int getCircularRevealScrimColor();

    void buildRevealCache();

    void destroyRevealCache();

    /**
     * Where the reveal circle is centred and how far it reaches.
     */
    final class RevealInfo {
    }
}
