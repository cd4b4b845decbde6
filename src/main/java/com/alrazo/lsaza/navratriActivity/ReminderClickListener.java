/*
 * Dispatches clicks by kind to four targets: the next-screen choice on navratriNextActivity, the
 * remind button of the video call, the chat button of a CallFragment, and a return to the menu
 * from HighscoreFragment. Target must be the type its kind casts to, and any kind above 2 is
 * treated as the high score case.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import model.GameScreen;
import app.screens.GameListener;
import app.screens.HighscoreFragment;
import app.ui.CallFragment;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReminderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                navratriNextActivity nextActivity = (navratriNextActivity) this.target;
                Objects.requireNonNull(nextActivity);
                // Same flag test as ChoiceClickListener's kind 0: a value of 1 opens the third
                // screen, and any other value opens the main screen.
                AdHelper.showInterstitial(nextActivity,
                        RemoteConfig.config.getThirdscreen_on_off() == 1 ? new Intent(nextActivity, navratriThirdActivity.class)
                        : new Intent(nextActivity, navratriMainActivity.class), true);
                return;
            case 1:
                navratrivideocall videoCall = (navratrivideocall) this.target;
                // The ringtone is stopped and ringtoneEnabled cleared so that the call screen's
                // onResume does not restart it. The toast's reminder is only a message, since this
                // branch schedules nothing.
                videoCall.ringtonePlayer.stop();
                videoCall.ringtoneEnabled = false;
                Toast.makeText(videoCall, "Remind After 24 Hours", Toast.LENGTH_SHORT).show();
                AdHelper.showInterstitial(videoCall, null, true);
                return;
            case 2:
                CallFragment callFragment = (CallFragment) this.target;
                Objects.requireNonNull(callFragment);
                Intent intent = new Intent(callFragment.getActivity(), navratriChatActivity.class);
                AdHelper.showInterstitial(callFragment.getActivity(), intent, false);
                return;
            default:
                HighscoreFragment highscoreFragment = (HighscoreFragment) this.target;
                GameListener listener = highscoreFragment.listener;
                listener.onNavigate(GameScreen.MENU);
                return;
        }
    }
}
