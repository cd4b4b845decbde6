/*
 * Scrolls the chat list smoothly to its last item; the send handler posts it to the list after
 * adding a message.
 */
package com.alrazo.lsaza.navratriActivity;

public final class ScrollToBottomTask implements Runnable {
  public final navratriChatActivity activity;

  public ScrollToBottomTask(navratriChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    navratriChatActivity activity = this.activity;
    activity.messageList
        .smoothScrollToPosition(
        activity.messageAdapter.getItemCount() - 1);
  }
}
