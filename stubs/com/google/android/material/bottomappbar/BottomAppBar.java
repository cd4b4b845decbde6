// Stand-in for Material's BottomAppBar, shadowing the real class for members app.bottombar uses that the real class keeps private.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {

    /** The running mode animation, if any. */
    public Animator modeAnimator;
    /** The running menu animation, if any. */
    public Animator menuAnimator;
    /** The menu waiting to be inflated once the menu animation ends; 0 for none. */
    public int pendingMenuResId;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** X translation that moves the menu to the start side while the FAB sits at the end (mode 1). */
    public int getActionMenuViewTranslationX(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != 1 || !fabAttached) {
            return 0;
        }
        return isRtl() ? getMeasuredWidth() - menuView.getRight() : -menuView.getLeft();
    }

    /** X translation of the FAB for an alignment mode: 0 keeps it centred, 1 moves it to the end. */
    public float getFabTranslationX(int fabAlignmentMode) {
        if (fabAlignmentMode != 1) {
            return 0;
        }
        float offset = getMeasuredWidth() / 2f - getContentInsetEnd() - getMeasuredHeight() / 2f;
        return isRtl() ? -offset : offset;
    }
}
