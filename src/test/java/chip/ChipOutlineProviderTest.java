package chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Outline;
import android.view.ContextThemeWrapper;

import com.alrazo.lsaza.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipOutlineProviderTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void theOutlineIsTransparentWithoutADrawableAndTheDrawablesOtherwise() {
        Chip chip = new Chip(context, null);
        Outline outline = new Outline();
        outline.setAlpha(1f);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);

        chip.a = ChipDrawable.createFromAttributes(context, null, 0, R.style.Widget_MaterialComponents_Chip_Action);
        chip.a.setBounds(0, 0, 100, 32);
        outline = new Outline();
        outline.setAlpha(1f);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(1f, outline.getAlpha(), 0f);
        assertFalse(outline.isEmpty());
    }
}
