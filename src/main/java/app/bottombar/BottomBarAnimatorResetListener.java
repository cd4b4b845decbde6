package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Android calls onAnimationEnd after onAnimationCancel too, so bar.modeAnimator is cleared
 * whether the animation finished or was cancelled.
 */
public final class BottomBarAnimatorResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomBarAnimatorResetListener(BottomAppBar topAppBar) {
        bar = topAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        bar.modeAnimator = null;
    }
}
