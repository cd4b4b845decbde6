/*
 * Runs one of four click actions chosen by kind: offering to replay the chat, selecting quiz
 * option "d", returning from the third screen to the main one, or moving from the call screen to
 * the video call. Replaying itself only happens when the dialog's Yes button reaches
 * ReplayConfirmListener.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import app.ads.AdHelper;

// Click listener shared by several screens; kind selects the action.
public final class ReplayChatClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View v) {
    // kind 0 expects navratriChatActivity, 1 a QuizLoadCallback, 2 navratriThirdActivity, and any other
    // value navratriCallActivity. A mismatched target fails with ClassCastException.
    switch (kind) {
      case 0: {
        navratriChatActivity activity = (navratriChatActivity) target;
        // The dialog is created first and then given its message and buttons directly, so the
        // builder only supplies the context.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog alertDialog = builder.create();
        alertDialog.setMessage("Do you want to Replay Chat ?");
        // Yes hands the activity to ReplayConfirmListener, which rewinds the chat to its first
        // message.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
            new ReplayConfirmListener(activity));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
            new ReplayDeclineListener());
        alertDialog.show();
        break;
      }
      case 1: {
        QuizLoadCallback holder = (QuizLoadCallback) target;
        navratriQuizActivity activity = holder.activity;
        // Option "d" is chosen. The fourth layout gets selectoptioncolor, the rest return to their
        // own colours, and only the fourth text blinks.
        activity.selectedOption = "d";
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
                R.color.option3color));
        activity = holder.activity;
        activity.fourthOptionLayout
            .setBackgroundColor(activity.getResources().getColor(
                R.color.selectoptioncolor));
        // The same 50 ms reversing, endlessly repeating fade used by the other option handlers; it
        // runs until clearAnimation.
        AlphaAnimation animation = new AlphaAnimation(
            0.0f, 1.0f);
        animation.setDuration(50L);
        animation.setStartOffset(20L);
        animation.setRepeatMode(
            Animation.REVERSE);
        animation.setRepeatCount(
            Animation.INFINITE);
        holder.activity
            .fourthOptionText.startAnimation(animation);
        // The other three texts lose any blink from an earlier choice.
        holder.activity
            .firstOptionText.clearAnimation();
        holder.activity
            .secondOptionText.clearAnimation();
        holder.activity
            .thirdOptionText.clearAnimation();
        break;
      }
      case 2: {
        navratriThirdActivity activity = (navratriThirdActivity) target;
        // true is passed here, as on the other screens' return to navratriMainActivity; the call
        // screen's default branch passes false.
        AdHelper.navigate(activity,
              new Intent(activity,
                navratriMainActivity.class),
            true);
        break;
      }
      default: {
        navratriCallActivity activity = (navratriCallActivity) target;
        // Any kind other than 0, 1 or 2 lands here, including out-of-range values, and opens
        // navratrivideocall.
        AdHelper.navigate(activity,
          new Intent(activity, navratrivideocall.class),
            false);
      }
    }
  }

  public ReplayChatClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
