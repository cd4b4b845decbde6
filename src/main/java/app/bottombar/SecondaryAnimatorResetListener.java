package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class SecondaryAnimatorResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public SecondaryAnimatorResetListener(BottomAppBar topAppBar) {
        bar = topAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * Runs after a cancel as well as after a normal finish, so bar.menuAnimator is cleared either way.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        bar.menuAnimator = null;
    }
}
