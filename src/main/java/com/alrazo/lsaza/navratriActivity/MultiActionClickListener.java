/*
 * Handles one of three clicks: leaving a video call for the chat screen, opening the audio call
 * from a CallFragment, or asking before a high-score reset. Navigation goes through
 * AdHelper.navigate, and the reset itself runs only from the dialog's positive button.
 */
package com.alrazo.lsaza.navratriActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alrazo.lsaza.R;
import app.ads.AdHelper;
import app.screens.HighscoreFragment;
import app.screens.ResetHighscoreListener;
import app.ui.CallFragment;

// Click listener shared by several screens; kind selects the action.
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // kind 0 expects navratrivideocall, 1 a CallFragment, and any other value a
        // HighscoreFragment; a mismatched target fails with ClassCastException.
        switch (kind) {
            case 0: {
                navratrivideocall call = (navratrivideocall) target;
                // The ringtone is stopped and its flag cleared before leaving, so it does not keep
                // ringing behind the chat screen.
                call.ringtonePlayer.stop();
                call.ringtoneEnabled = false;
                AdHelper.navigate(call,
                    new Intent(call, navratriChatActivity.class),
                    true);
                break;
            }
            case 1: {
                CallFragment fragment = (CallFragment) target;
                AdHelper.navigate(
                    fragment.getActivity(),
                        new Intent(
                            fragment.getActivity(),
                            navratriAudioCall.class),
                        false);
                break;
            }
            default: {
                HighscoreFragment fragment = (HighscoreFragment) target;
                // Cancel passes a null listener, so it only closes the dialog and the scores stay
                // as they are.
                new AlertDialog.Builder(fragment.getContext())
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to reset all the high scores??")
                    .setPositiveButton(
                        R.string.btn_highscore_reset, new ResetHighscoreListener(fragment))
                    .setNegativeButton(R.string.btn_cancel_string, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            }
        }
    }

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
