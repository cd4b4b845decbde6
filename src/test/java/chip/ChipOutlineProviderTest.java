/*
 * Checks that ChipOutlineProvider fills an outline from the chip's ChipDrawable: once the drawable
 * has bounds, the outline is no longer empty and keeps the alpha it was given beforehand.
 */
package chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Outline;
import android.view.ContextThemeWrapper;

import com.alrazo.lsaza.R;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void theOutlineIsTheChipDrawables() {
        // The real Chip always holds a ChipDrawable (made in its constructor; setChipDrawable takes no null).
        Chip chip = new Chip(context, null);
        // Bounds of 100 by 32 give the drawable an area to outline.
        chip.getChipDrawable().setBounds(0, 0, 100, 32);
        Outline outline = new Outline();
        // Alpha is set to 1 first, so the check afterwards shows the provider left it at 1.
        outline.setAlpha(1f);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(1f, outline.getAlpha(), 0f);
        assertFalse(outline.isEmpty());
    }
}
