/*
 * Handles five click actions chosen by kind, with kind 0 driving the chat. Each send raises
 * currentIndex: below maxIndex it posts the user's line and schedules ChatReplyTask, which reads
 * that same index for the reply; at maxIndex it opens a rating dialog and sets isTyping. While
 * isTyping stays set, later sends only click refreshImage; ReplayConfirmListener clears it and
 * rewinds the index. Other kinds select quiz option "b", navigate between screens, or resume the
 * game canvas.
 */
package com.alrazo.lsaza.navratriActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriCallActivity;
import app.ads.AdHelper;
import app.screens.CanvasFragment;
import chart.Chart;
import model.ChatMessage;

// Click listener shared by several screens; kind selects the action.
public final class SendMessageClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    // kind 0 expects navratriChatActivity, 1 a QuizLoadCallback, 2 navratriThirdActivity, 3
    // navratriCallActivity, and any other value a CanvasFragment.
    switch (kind) {
      case 0: {
        navratriChatActivity activity = (navratriChatActivity) target;
        activity.currentText = activity.messageInput.getText().toString();
        // Empty input only shows a toast: the index does not move and no ad step runs.
        if (activity.currentText.isEmpty()) {
          Toast.makeText(activity, "Empty Message", Toast.LENGTH_SHORT).show();
        } else {
          InputMethodManager imm = (InputMethodManager) activity.getSystemService(
              Context.INPUT_METHOD_SERVICE);
          // getCurrentFocus can return null, so a new unattached View is used to avoid a
          // NullPointerException on getWindowToken.
          View focused = activity.getCurrentFocus();
          if (focused == null) {
            focused = new View(activity);
          }
          imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
          try {
            // The index rises before the check, so starting from 0 with maxIndex 5 the fifth send
            // reaches 5 and shows the rating dialog instead of a message.
            activity.currentIndex++;

            if (activity.currentIndex == activity.maxIndex) {
              // With isTyping set here, later sends take the refreshImage branch, since the index
              // then moves past maxIndex.
              activity.isTyping = true;
              AlertDialog.Builder builder = new AlertDialog.Builder(
                  activity);
              LinearLayout linearLayout = new LinearLayout(activity);
              RatingBar ratingBar = new RatingBar(activity);
              ratingBar.setLayoutParams(new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
              // Four whole-star steps; the listener ignores the value, so only the buttons act.
              ratingBar.setNumStars(4);
              ratingBar.setStepSize(1);
              linearLayout.addView(ratingBar);
              builder.setIcon(android.R.drawable.btn_star_big_on);
              builder.setTitle(
                  "Please rate us on Google Play");
              builder.setView(linearLayout);

              ratingBar.setOnRatingBarChangeListener(
                  new RatingChangeListener());

              builder.setPositiveButton(android.R.string.ok, new DialogClickListener(activity, 0))
                      .setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
              builder.create();
              builder.show();
            } else if (!activity.isTyping) {
              // Type 1 marks the user's own line; ChatReplyTask adds replies as type 2.
              activity.messages.add(
                  new ChatMessage(1, activity.currentText));
              activity.messageInput.setText("");
              activity.messageAdapter
                  .notifyDataSetChanged();
              // Posting the scroll lets the list lay out the new row before moving to it.
              activity.messageList
                  .post(new ScrollToBottomTask(activity));

              // The reply is posted to this thread's Handler and runs 500 ms later.
              new Handler().postDelayed(
                  new ChatReplyTask(activity), 500L);

            } else {
              activity.refreshImage.performClick();
            }
          } catch (Exception ignore) {
          }
          // The ad step runs after every non-empty send, whatever branch was taken, and its
          // failures are swallowed like those above.
          try {
            AdHelper.navigate(activity, null,false);
          } catch (Exception ignore) {
          }
        }
        break;
      }
      case 1: {
        QuizLoadCallback holder = (QuizLoadCallback) target;
        navratriQuizActivity activity = holder.activity;
        // Option "b" is chosen. Only secondOptionLayout is highlighted, and only the second text
        // blinks.
        activity.selectedOption = "b";
        activity.firstOptionLayout.setBackgroundColor(activity.getResources().getColor(R.color.option1color));
        activity = holder.activity;
        activity.secondOptionLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectoptioncolor));
        activity = holder.activity;
        activity.thirdLayout.setBackgroundColor(activity.getResources().getColor(R.color.option3color));
        activity = holder.activity;
        activity.fourthOptionLayout.setBackgroundColor(activity.getResources().getColor(R.color.option4color));
        // Same blink as the other option handlers: a 50 ms fade in, reversed and repeated until
        // cleared.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(50L);
        animation.setStartOffset(20L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        holder.activity.secondOptionText.startAnimation(animation);
        holder.activity.firstOptionText.clearAnimation();
        holder.activity.thirdOptionText.clearAnimation();
        holder.activity.fourthOptionText.clearAnimation();
        break;
      }
      case 2: {
        navratriThirdActivity activity = (navratriThirdActivity) target;
        AdHelper.navigate(activity,
         new Intent(activity,navratriMainActivity.class),true);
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
        // Unlike the pause menu's default, this redraws the chart and closes the pause dialog
        // without leaving for the menu.
        CanvasFragment fragment = (CanvasFragment) target;
        Chart chart = fragment.engine;
        chart.invalidate();
        Dialog dialog = fragment.pauseDialog;
        dialog.dismiss();
      }
    }
  }

  public SendMessageClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
