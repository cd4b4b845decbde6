/*
 * Routes a click to one of several screens' actions, chosen by the kind number given at
 * construction, with target as the object that action works on. The caller must pair each kind
 * with the matching target type, because onClick casts target without a check and a mismatch
 * throws ClassCastException. Most kinds open another screen through AdHelper.showInterstitial, and
 * two of them read RemoteConfig flags to decide which screen.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;

import com.alrazo.lsaza.navratristicker.StickerController;

import java.util.Objects;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import app.ui.CallFragment;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 have their own cases, and any other value falls to the
     * sticker handler.
     */
    public final int kind;
    public final Object target;

    public ChoiceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                navratriNextActivity nextActivity = (navratriNextActivity) this.target;
                Objects.requireNonNull(nextActivity);
                // A third-screen flag of 1 opens navratriThirdActivity, and any other value goes
                // straight to navratriMainActivity.
                AdHelper.showInterstitial(nextActivity,
                        RemoteConfig.config.getThirdscreen_on_off() == 1 ? new Intent(nextActivity, navratriThirdActivity.class)
                        : new Intent(nextActivity, navratriMainActivity.class), true);
                return;
            case 1:
                navratriStartActivity startScreen = (navratriStartActivity) this.target;
                Objects.requireNonNull(startScreen);
                AdHelper.showInterstitial(startScreen,
                        RemoteConfig.config.getNextscreen_on_off() == 1 ? new Intent(startScreen, navratriNextActivity.class)
                        : new Intent(startScreen, navratriMainActivity.class), true);
                return;
            case 2:
                navratrivideocall videoCall = (navratrivideocall) this.target;
                // Stopping the ringtone and clearing ringtoneEnabled together keeps the video
                // call's onResume from starting it again.
                videoCall.ringtonePlayer.stop();
                videoCall.ringtoneEnabled = false;
                videoCall.finish();
                return;
            case 3:
                CallFragment callFragment = (CallFragment) this.target;
                Objects.requireNonNull(callFragment);
                Intent intent = new Intent(callFragment.getActivity(), navratrivideocall.class);
                AdHelper.showInterstitial(callFragment.getActivity(), intent, false);
                return;
            default:
                ((StickerController) this.target).handleClick();
                return;
        }
    }
}
