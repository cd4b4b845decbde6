/*
 * Animator listener bound to a BottomAppBar that overrides only onAnimationStart; the stored bar
 * is not read in the code here.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class StubAnimatorStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public StubAnimatorStartListener(BottomAppBar topAppBar) {
        bar = topAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
