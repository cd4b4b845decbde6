/*
 * Runs one of five click actions, picked by kind, for the chat, quiz, third, call and game-canvas
 * screens. Most navigation goes through AdHelper.navigate, while the chat screen's audio-call
 * button starts the activity directly through startActivityWithLog.
 */
package com.alrazo.lsaza.navratriActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import com.safedk.android.utils.Logger;
import app.ads.AdHelper;
import app.screens.CanvasFragment;
import app.screens.GameListener;
import chart.Chart;
import model.GameScreen;

// Click listener shared by several screens; kind selects the action.
public final class PauseMenuClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    // kind 0 expects navratriChatActivity, 1 a QuizLoadCallback, 2 navratriThirdActivity, 3
    // navratriCallActivity, and any other value a CanvasFragment. A mismatched target fails with
    // ClassCastException.
    switch (kind) {
      case 0: {
        navratriChatActivity activity = (navratriChatActivity) target;
        // Starts navratriAudioCall without going through AdHelper.
        startActivityWithLog(activity,
            new Intent(activity, navratriAudioCall.class));
        break;
      }
      case 1: {
        QuizLoadCallback holder = (QuizLoadCallback) target;
        navratriQuizActivity activity = holder.activity;
        // Option "c" is chosen: the third layout gets selectoptioncolor and the other three return
        // to their own colours.
        activity.selectedOption = "c";
        activity.firstOptionLayout
            .setBackgroundColor(activity.getResources().getColor(
                R.color.option1color));
        activity = holder.activity;
        activity.secondOptionLayout
            .setBackgroundColor(activity.getResources().getColor(
                R.color.option2color));
        activity = holder.activity;
        activity.thirdLayout
            .setBackgroundColor(activity.getResources().getColor(
                R.color.selectoptioncolor));
        activity = holder.activity;
        activity.fourthOptionLayout
            .setBackgroundColor(activity.getResources().getColor(
                R.color.option4color));
        // Alpha 0 to 1 over 50 ms, starting 20 ms late, reversed and repeated forever, makes the
        // chosen text blink until clearAnimation is called on it.
        AlphaAnimation animation = new AlphaAnimation(
            0.0f, 1.0f);
        animation.setDuration(50L);
        animation.setStartOffset(20L);
        animation.setRepeatMode(
            Animation.REVERSE);
        animation.setRepeatCount(
            Animation.INFINITE);
        holder.activity
            .thirdOptionText.startAnimation(animation);
        // Clearing the other three texts stops any blink left from an earlier choice, so only one
        // option blinks at a time.
        holder.activity
            .firstOptionText.clearAnimation();
        holder.activity
            .secondOptionText.clearAnimation();
        holder.activity
            .fourthOptionText.clearAnimation();
        break;
      }
      case 2: {
        navratriThirdActivity activity = (navratriThirdActivity) target;
        // Goes back to navratriMainActivity with true as the third argument; case 3 opens the chat
        // screen with false.
        AdHelper.navigate(activity,
          new Intent(activity,
           navratriMainActivity.class),
            true);
        break;
      }
      case 3: {
        navratriCallActivity activity = (navratriCallActivity) target;
        AdHelper.navigate(activity,
          new Intent(activity, navratriChatActivity.class),
            false);
        break;
      }
      default: {
        CanvasFragment fragment = (CanvasFragment) target;
        // Hides the chart, sends the listener to the menu screen, and only then dismisses the
        // pause dialog.
        Chart chart = fragment.engine;
        chart.hide();
        GameListener l = fragment.listener;
        l.onNavigate(GameScreen.MENU);
        Dialog dialog = fragment.pauseDialog;
        dialog.dismiss();
      }
    }
  }

  public PauseMenuClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Logs a fixed line and then starts the activity; a null intent is logged but not started.
   */
  public static void startActivityWithLog(Context context,  Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null)
      return;
      context.startActivity(intent);
    }
}
