package app.circularreveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import card.CardViewBase;

import reveal.RevealWidget;

/**
 * Card view exposing the RevealWidget methods on top of CardViewBase.
 */
public class CircularRevealView extends CardViewBase implements RevealWidget {

    /**
     * Final and delegating to CardViewBase, so subclasses cannot change how the card is drawn.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        throw null;
    }

    @Nullable
    @Override
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable circularRevealOverlayDrawable) {
        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int circularRevealScrimColor) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    /**
     * Final as well, so opacity always comes from CardViewBase.
     */
    @Override
    public final boolean isOpaque() {
        return super.isOpaque();
    }

    @Override
    public final void buildRevealCache() {
        throw null;
    }

    @Override
    public final void destroyRevealCache() {
        throw null;
    }
}
