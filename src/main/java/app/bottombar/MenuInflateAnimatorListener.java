/*
 * Animator listener that finishes a bottom-bar menu change once its animation ends. If it was not
 * cancelled, it inflates any menu resource pending on the bar, then sets the action menu view's X
 * translation through MenuTranslateRunnable. Android calls onAnimationCancel before
 * onAnimationEnd, so a cancelled run skips both steps.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuInflateAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Only ever set to true, so an instance stays inert after one cancel.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int translation;
    public final boolean animate;

    public MenuInflateAnimatorListener(BottomAppBar topAppBar, ActionMenuView actionMenuView, int translation, boolean animate) {
        bar = topAppBar;
        menuView = actionMenuView;
        this.translation = translation;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int pendingMenu = bar.pendingMenuResId;
            // Captured before pendingMenuResId is zeroed below, because the later choice between
            // posting and running inline needs the original value.
            boolean menuToInflate = pendingMenu != 0;
            // bar.pendingMenuResId is zeroed before inflating so a pending menu is consumed only
            // once; 0 means none is pending.
            if (pendingMenu != 0) {
                bar.pendingMenuResId = 0;
                bar.getMenu().clear();
                bar.inflateMenu(pendingMenu);
            }
            // The translation, the menu view and the animate flag come from the constructor and
            // are applied unchanged.
            MenuTranslateRunnable translateRunnable = new MenuTranslateRunnable(bar, menuView, translation, animate);
            // After inflating a new menu, wait for layout before translating it.
            if (menuToInflate) {
                menuView.post(translateRunnable);
            } else {
                translateRunnable.run();
            }
        }
    }
}
