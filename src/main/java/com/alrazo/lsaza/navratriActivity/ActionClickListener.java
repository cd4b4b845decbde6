/*
 * Handles taps for several screens with one class. The int action chooses the job and the type
 * that target is cast to: 0 toggles video sound on a navratriCalling screen, 1 marks option "a" in
 * a quiz screen reached through a QuizLoadCallback, 2 opens a link taken from RemoteConfig, and
 * any other value opens the wallpaper screen through AdHelper. A target that does not match its
 * action's type makes the cast throw ClassCastException.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.alrazo.lsaza.navratrifragment.navratriWallpaperActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:
                // The cast happens outside the try, but every later failure in the toggle is
                // silently swallowed by the outer catch.
                final navratriCalling caller = (navratriCalling) target;
                try {
                    // muted true means sound is muted, so a tap unmutes; otherwise it mutes.
                    if (caller.muted) {
                        caller.muted = false;
                        Toast.makeText(caller, "UNMuted", Toast.LENGTH_SHORT).show();
                        try {
                            // Only the unmute call has its own catch; a failure while muting is
                            // absorbed by the outer catch after the flag has already flipped.
                            caller.vd.setSound(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        caller.muted = true;
                        Toast.makeText(caller, "Muted", Toast.LENGTH_SHORT).show();
                        caller.vd.setSound(false);
                    }
                } catch (Exception exception) {
                }
                break;
            case 1:
                final QuizLoadCallback _context = (QuizLoadCallback) target;

                // Recording "a" here is what later answer checks read; only the highlight and
                // blink below show it to the user.
                _context.activity.selectedOption = "a";

                // The chosen option gets the selection colour, and each other option goes back to
                // its own colour, so picking again clears an earlier choice.
                _context.activity.firstOptionLayout.setBackgroundColor(_context.activity.getResources().getColor(R.color.selectoptioncolor));
                _context.activity.secondOptionLayout.setBackgroundColor(_context.activity.getResources().getColor(R.color.option2color));
                _context.activity.thirdLayout.setBackgroundColor(_context.activity.getResources().getColor(R.color.option3color));
                _context.activity.fourthOptionLayout.setBackgroundColor(_context.activity.getResources().getColor(R.color.option4color));
                // The alpha goes from 0 to 1 and back, after a 20 ms start offset, reversing with
                // every repeat; a repeat count of -1 means it never stops by itself.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(50); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(-1);
                _context.activity.firstOptionText.startAnimation(anim);
                // Clearing the other three texts leaves exactly one option blinking.
                _context.activity.secondOptionText.clearAnimation();
                _context.activity.thirdOptionText.clearAnimation();
                _context.activity.fourthOptionText.clearAnimation();
                break;

            case 2:
                final navratriStartActivity context = (navratriStartActivity) target;
                // The link comes from the remote config object at tap time, so a changed config
                // value applies without rebuilding the listener.
                safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.config.getNotlive_app_link())));
                break;

            default:
                navratriCallActivity callActivity = (navratriCallActivity) target;

                AdHelper.startWithAd(callActivity, new Intent(callActivity, navratriWallpaperActivity.class), false);
                break;
        }

    }

    /** Logs the call before starting the activity. */
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so even a null intent is logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
