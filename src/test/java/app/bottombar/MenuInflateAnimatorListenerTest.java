/*
 * Checks that MenuInflateAnimatorListener, when its animation ends, inflates the bar's pending
 * menu and then sets pendingMenuResId to 0, so a second listener inflates nothing. It also checks
 * that a cancel before the end skips the inflation and keeps the pending id.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.ActionMenuView;

import com.alrazo.lsaza.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuInflateAnimatorListenerTest {
    /**
     * A themed context is used because the Material BottomAppBar needs theme attributes when it is
     * built.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void aPendingMenuIsInflatedOnceAndNotAfterACancel() {
        BottomAppBar bar = new BottomAppBar(context, null);
        ActionMenuView menuView = new ActionMenuView(context);
        bar.pendingMenuResId = R.menu.content_sections;

        new MenuInflateAnimatorListener(bar, menuView, 0, true).onAnimationEnd(null);
        assertEquals(0, bar.pendingMenuResId);
        // content_sections has four items.
        assertEquals(4, bar.getMenu().size());
        new MenuInflateAnimatorListener(bar, menuView, 0, true).onAnimationEnd(null);
        // The pending id is now 0, so this second listener inflates nothing and the menu still has
        // 4 items.
        assertEquals(4, bar.getMenu().size());

        // The menu is emptied and the id restored, so the cancel path starts from the same state
        // as before.
        bar.getMenu().clear();
        bar.pendingMenuResId = R.menu.content_sections;
        MenuInflateAnimatorListener cancelled = new MenuInflateAnimatorListener(bar, menuView, 0, true);
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(R.menu.content_sections, bar.pendingMenuResId);
        // The cancelled listener's end inflated nothing.
        assertEquals(0, bar.getMenu().size());
    }
}
