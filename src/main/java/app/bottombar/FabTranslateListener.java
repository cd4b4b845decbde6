package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateListener extends FloatingActionButton.OnVisibilityChangedListener {

    public final BottomAppBar bar;
    public final int offset;

    public FabTranslateListener(BottomAppBar topAppBar, int offset) {
        bar = topAppBar;
        this.offset = offset;
    }

    /**
     * The X translation comes from bar.getFabTranslationX(offset), evaluated each time this
     * callback fires rather than when the listener is built.
     */
    @Override
    public final void onHidden(@NonNull FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(bar.getFabTranslationX(offset));
        // The listener handed to show has an empty onShown(), so nothing extra runs on that callback.
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void onShown(FloatingActionButton fab) {
            }
        });
    }
}
