// Stand-in for Material's FloatingActionButton, shadowing the real class for the obfuscated listener a_2 and show step m(..) that app.bottombar uses.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button, then tells the listener it is shown. */
    public void m(a_2 listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b();
        }
    }

    /** Visibility listener: a(..) when the button has been hidden, b() when it has been shown. */
    public static class a_2 {

        public void a(FloatingActionButton button) {
        }

        public void b() {
        }
    }
}
