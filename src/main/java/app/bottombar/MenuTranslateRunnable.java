package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Wraps the translate step so it can run inline or be posted. bar.getActionMenuViewTranslationX
 * is evaluated only when run() executes, with the stored arguments.
 */
public final class MenuTranslateRunnable implements Runnable {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int translation;
    public final boolean animate;

    public MenuTranslateRunnable(BottomAppBar topAppBar, ActionMenuView actionMenuView, int translation, boolean animate) {
        bar = topAppBar;
        menuView = actionMenuView;
        this.translation = translation;
        this.animate = animate;
    }

    @Override
    public final void run() {
        menuView.setTranslationX(bar.getActionMenuViewTranslationX(menuView, translation, animate));
    }
}
