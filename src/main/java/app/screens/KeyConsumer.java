/*
 * A dialog key listener that returns true for every key, so the dialog treats each key event,
 * including back, as already handled.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyConsumer implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(
            DialogInterface dialog,
            int keyCode,
            KeyEvent event
    ) {
        return true;
    }

    public static final KeyConsumer INSTANCE = new KeyConsumer();
}
