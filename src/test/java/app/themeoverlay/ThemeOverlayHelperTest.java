/*
 * Checks that applyThemeOverlay returns the context itself when the attributes set no
 * materialThemeOverlay. When they do set one, it wraps the context in a ContextThemeWrapper
 * carrying that style. A context it has already wrapped comes back unchanged instead of being
 * wrapped a second time.
 */
package app.themeoverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.alrazo.lsaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    @Test
    public void wrapsOnlyWhenAnOverlayIsSetAndDoesNotStack() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context, ThemeOverlayHelper.applyThemeOverlay(context, null, 0, 0));

        // Robolectric builds an AttributeSet in which the overlay attribute names a style
        // resource.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayHelper.applyThemeOverlay(context, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertSame(wrapped, ThemeOverlayHelper.applyThemeOverlay(wrapped, attrs, 0, 0));
    }
}
