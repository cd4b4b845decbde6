package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateListener extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    public final int offset;

    public FabTranslateListener(BottomAppBar topAppBar, int offset) {
        bar = topAppBar;
        this.offset = offset;
    }

    /**
     * The X translation comes from bar.d(offset), evaluated each time this callback fires rather
     * than when the listener is built.
     */
    @Override
    public final void a(@NonNull FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(bar.d(offset));
        // The listener handed to m has an empty b(), so nothing extra runs on that callback.
        floatingActionButton.m(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
            }
        }, true);
    }
}
