/*
 * Wraps a context so that a view's materialThemeOverlay is applied and its own android:theme or
 * app theme is re-applied on top. The overlay id is resolved from the attributes and default
 * style. When that id is 0, or the context is already an appcompat ContextThemeWrapper with the
 * same theme id, the original context is returned unchanged. Otherwise a new wrapper is built and,
 * if the view sets a theme, that style is applied over the overlay.
 */
package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.applovin.sdk.R;

public final class ThemeOverlayHelper {

    /**
     * Index 0 is the platform theme attribute and index 1 the app's, and the getResourceId calls
     * below depend on that order.
     */
    public static final int[] themeAttributes = { android.R.attr.theme, R.attr.theme };
    public static final int[] overlayAttributes = { com.alrazo.lsaza.R.attr.materialThemeOverlay };

    @NonNull
    public static Context applyThemeOverlay(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttributes, defStyleAttr, defStyleRes);
        // The result is 0 when no overlay is set in the attributes, the default style attribute or
        // the default style.
        int themeId = a.getResourceId(0, 0);
        a.recycle();
        // Only the androidx.appcompat ContextThemeWrapper type is recognised, so a context of
        // another wrapper type is always wrapped again. A matching theme id prevents the same
        // overlay from being wrapped twice.
        boolean createNewContextWrapper =
                !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != themeId;
        if (themeId != 0 && createNewContextWrapper) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeId);
            // Re-apply the theme set on the view itself over the overlay.
            TypedArray applyThemeA = context.obtainStyledAttributes(attrs, themeAttributes);
            int androidOverlayId = applyThemeA.getResourceId(0, 0);
            int appOverlayId = applyThemeA.getResourceId(1, 0);
            applyThemeA.recycle();
            // The android theme has a higher priority over the app theme.
            int applyThemeId = 0;
            if (androidOverlayId != 0) {
                applyThemeId = androidOverlayId;
            } else if (appOverlayId != 0) {
                applyThemeId = appOverlayId;
            }
            if (applyThemeId != 0) {
                // force=true lets the view's theme values replace the overlay's where both define
                // an attribute.
                wrapper.getTheme().applyStyle(applyThemeId, true);
            }
            return wrapper;
        }
        return context;
    }
}
