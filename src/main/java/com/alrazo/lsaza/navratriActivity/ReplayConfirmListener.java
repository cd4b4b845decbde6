/*
 * Restarts the chat when the replay dialog is confirmed: the list is emptied and refilled with
 * only chatMessages[0] as a reply.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.DialogInterface;

import model.ChatMessage;

public final class ReplayConfirmListener
implements DialogInterface.OnClickListener {
  public final navratriChatActivity activity;

  public ReplayConfirmListener(
      navratriChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    navratriChatActivity chat = activity;
    chat.currentIndex = 0;
    chat.messages.clear();
    activity.messages.add(new ChatMessage(2,
        activity.chatMessages[
            activity.currentIndex]));
    activity.messageAdapter
        .notifyDataSetChanged();
    // Clearing isTyping lets the send button post messages again instead of reaching the typing
    // branch.
    activity.isTyping = false;
  }
}
