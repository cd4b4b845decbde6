/*
 * Adds the other side's reply to the chat once its delay ends, refreshes the list, plays the
 * message sound, then posts a scroll to the newest item.
 */
package com.alrazo.lsaza.navratriActivity;

import model.ChatMessage;

public final class ChatReplyTask implements Runnable {
  public final navratriChatActivity activity;

  @Override
  public final void run() {
    navratriChatActivity chat = activity;
    // A reply that comes due after the screen is gone is dropped; its sound is released.
    if (chat.isDestroyed()) {
      return;
    }
    // currentIndex is read when the task runs, not when it was scheduled; at 2 the reply greets
    // the user by their last typed text.
    if (chat.currentIndex == 2) {
      chat.messages.add(new ChatMessage(2,
          "Nice to meet you " +
          activity.currentText +
          ", We are Mateo Rivas   Family , do you know us  ? \ud83d\ude01 \ud83d\ude0a"));
    } else {
      chat.messages.add(
          new ChatMessage(2,
              chat.chatMessages[chat.currentIndex]));
    }
    activity.messageAdapter.notifyDataSetChanged();
    activity.messageSound.start();
    activity.messageList.post(new Runnable() {
      @Override
      public final void run() {
        navratriChatActivity chat = activity;
        chat.messageList.smoothScrollToPosition(
            chat.messageAdapter.getItemCount() - 1);
      }
    });
  }

  public ChatReplyTask(navratriChatActivity activity) {
    this.activity = activity;
  }
}
