/*
 * Dispatches clicks by kind. Kind 0 opens the quiz option screen from navratriNextActivity, kind 1
 * answers the video call, and any other kind opens the chat screen from a CallFragment's activity.
 * Each path goes through AdHelper.showInterstitial, and target must be the type its kind casts to.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import java.util.Objects;

import app.ads.AdHelper;
import app.ui.CallFragment;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MainClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                navratriNextActivity nextActivity = (navratriNextActivity) this.target;
                Objects.requireNonNull(nextActivity);
                AdHelper.showInterstitial(nextActivity, new Intent(nextActivity, navratriQuizoptionActivity.class), true);
                return;
            case 1:
                navratrivideocall videoCall = (navratrivideocall) this.target;
                Objects.requireNonNull(videoCall);
                // Below API 23 the camera permission is granted at install, so the call screen
                // opens at once. Otherwise a missing grant triggers a request with code 1, which
                // navratrivideocall's onRequestPermissionsResult answers by opening the call
                // screen.
                if (Build.VERSION.SDK_INT < 23 || videoCall.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    AdHelper.showInterstitial(videoCall, new Intent(videoCall, navratriCalling.class), true);
                    return;
                } else {
                    videoCall.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                    return;
                }
            default:
                CallFragment callFragment = (CallFragment) this.target;
                Objects.requireNonNull(callFragment);
                Intent intent = new Intent(callFragment.getActivity(), navratriChatActivity.class);
                AdHelper.showInterstitial(callFragment.getActivity(), intent, false);
                return;
        }
    }
}
