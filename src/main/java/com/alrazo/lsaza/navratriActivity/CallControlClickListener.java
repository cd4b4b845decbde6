package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.alrazo.lsaza.navratrimodel.QuizModel;

import app.ads.AdHelper;
import app.ui.CallFragment;

/**
 * action picks the branch, and target must be of that branch's type or the cast throws
 * ClassCastException.
 */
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
                navratriCalling caller = (navratriCalling) target;
                int i = navratriCalling.DEFAULT_VALUE;
                try {
                    // initialFlag true means the camera is off, so this tap opens it.
                    if (caller.initialFlag) {
                        caller.initialFlag = false;
                        try {
                            Toast.makeText(caller, "Video On", Toast.LENGTH_SHORT).show();
                            // If opening camera 1 fails, the inner catch only prints the trace and
                            // camera stays null. The next tap then fails on stopPreview, but the
                            // outer catch absorbs it after initialFlag has already been reset to
                            // true, so the tap after that tries again.
                            caller.camera = Camera.open(1);
                            // Rotates the preview by 90 degrees.
                            caller.camera.setDisplayOrientation(90);
                            caller.camera.setPreviewDisplay(caller.previewHolder);
                            caller.camera.startPreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(caller, "Video Off", Toast.LENGTH_SHORT).show();
                        caller.initialFlag = true;
                        // The preview is stopped before release, and the field is nulled so the
                        // next open starts fresh.
                        caller.camera.stopPreview();
                        caller.camera.release();
                        caller.camera = null;
                    }
                } catch (Exception exception) {
                }
                break;
            case 1:
                navratriQuizActivity navratriQuizActivity = (navratriQuizActivity) target;
                QuizModel quiz_button = navratriQuizActivity.quizModel;

                final navratriQuizActivity context1 = navratriQuizActivity;
                // Uses the activity's own back handling rather than finishing directly.
                context1.onBackPressed();
                break;

            case 2:
                final navratriStartActivity context = (navratriStartActivity) target;
                int zeroValue = context.zeroValue;

                navratriStartActivity navratriStartActivity = context;

                navratriStartActivity _context = navratriStartActivity;
                AdHelper.startWithAd(_context, new Intent(_context, navratriWallpaperActivity.class), true);
                break;

            case 3:
                navratriCallActivity activity1 = (navratriCallActivity) target;
                int b = navratriCallActivity.DEFAULT_FLAG;

                navratriCallActivity navratriCallActivity = activity1;
                AdHelper.startWithAd(navratriCallActivity, new Intent(navratriCallActivity, navratriAudioCall.class), false);
                break;
            // Covers any action other than 0 to 3. The fragment must be attached, since
            // getActivity supplies the context.
            default:
                CallFragment fragment = (CallFragment) target;
                int d = CallFragment.DEFAULT_POSITION;

                CallFragment callFragment = fragment;

                Intent intent = new Intent(callFragment.getActivity(), navratriStickerActivity.class);
                AdHelper.startWithAd(callFragment.getActivity(), intent, true);
                break;
        }
    }
}
