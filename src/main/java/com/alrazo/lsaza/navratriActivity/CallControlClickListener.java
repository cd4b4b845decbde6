/*
 * Routes taps for several screens through one listener class, chosen by action: 0 turns the front
 * camera preview on or off on a navratriCalling screen, 1 runs the quiz screen's back handling, 2
 * and 3 open the wallpaper and audio-call screens through AdHelper, and any other value opens the
 * sticker screen from a CallFragment's host activity. The flag passed to startWithAd differs
 * between cases: true for 2 and the default, false for 3.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;

import app.ads.AdHelper;
import app.ui.CallFragment;

public final class CallControlClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CallControlClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:
                // The state lives in the caller's cameraOff flag and camera field, so the screen
                // and this listener share one camera.
                navratriCalling caller = (navratriCalling) target;
                try {
                    // cameraOff true means the camera is off, so this tap opens it.
                    if (caller.cameraOff) {
                        caller.cameraOff = false;
                        try {
                            Toast.makeText(caller, "Video On", Toast.LENGTH_SHORT).show();
                            // If opening camera 1 fails, the inner catch only prints the trace and
                            // camera stays null. The next tap then fails on stopPreview, but the
                            // outer catch absorbs it after cameraOff has already been reset to
                            // true, so the tap after that tries again.
                            caller.camera = Camera.open(1);
                            // Rotates the preview by 90 degrees before it starts.
                            caller.camera.setDisplayOrientation(90);
                            // The preview surface must be attached before startPreview, or no
                            // frames are drawn.
                            caller.camera.setPreviewDisplay(caller.previewHolder);
                            caller.camera.startPreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(caller, "Video Off", Toast.LENGTH_SHORT).show();
                        caller.cameraOff = true;
                        caller.camera.stopPreview();
                        // Releasing the camera frees the device for other users, and nulling the
                        // field lets the next "on" tap open it again.
                        caller.camera.release();
                        caller.camera = null;
                    }
                } catch (Exception exception) {
                }
                break;
            case 1:
                navratriQuizActivity quizActivity = (navratriQuizActivity) target;
                // Goes through the activity's own back handling rather than finishing it directly,
                // so any override in the activity still runs.
                quizActivity.onBackPressed();
                break;

            case 2:
                final navratriStartActivity context = (navratriStartActivity) target;
                AdHelper.startWithAd(context, new Intent(context, navratriWallpaperActivity.class), true);
                break;

            case 3:
                navratriCallActivity callActivity = (navratriCallActivity) target;
                AdHelper.startWithAd(callActivity, new Intent(callActivity, navratriAudioCall.class), false);
                break;
            default:
                CallFragment callFragment = (CallFragment) target;

                // Built from the fragment's host activity, which must be attached when the tap
                // happens.
                Intent intent = new Intent(callFragment.getActivity(), navratriStickerActivity.class);
                AdHelper.startWithAd(callFragment.getActivity(), intent, true);
                break;
        }
    }
}
