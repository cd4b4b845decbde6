/*
 * Handles the confirming button of a reset dialog by sending a reset value for every PlayState to
 * the host's GameListener. CLASSIC is sent Float.MAX_VALUE and every other mode 0. The which
 * argument is ignored, so any button wired to this listener resets all modes.
 */
package app.screens;

import android.content.DialogInterface;

import model.PlayState;

public final class ResetHighscoreListener implements DialogInterface.OnClickListener {

    private final HighscoreFragment fragment;

    public ResetHighscoreListener(HighscoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HighscoreFragment fragment = this.fragment;
        app.util.Checks.checkParam(fragment, "this$0");
        // Loops over values() in declaration order, so any constant besides CLASSIC is reset with
        // 0.
        for (PlayState state : PlayState.values()) {
            if (state == PlayState.CLASSIC) {
                GameListener listener = fragment.listener;
                if (listener == null) {
                    app.util.Checks.missing("listener");
                    throw null;
                }

                // Only CLASSIC gets the largest float instead of 0 as its reset value.
                listener.onStateChanged(Float.MAX_VALUE, state);
            } else {
                GameListener listener = fragment.listener;
                if (listener == null) {
                    app.util.Checks.missing("listener");
                    throw null;
                }

                listener.onStateChanged(0, state);
            }
        }

    }
}
