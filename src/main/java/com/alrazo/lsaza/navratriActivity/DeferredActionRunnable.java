package com.alrazo.lsaza.navratriActivity;

import okhttp3.internal.ws.RealWebSocket;

public final class DeferredActionRunnable implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    // kind 0 clears exit on navratriMainActivity. Any other kind passes target to
    // RealWebSocket.writeQueuedFrames, so that target must be a RealWebSocket.
    switch (kind) {
      case 0:
        ((navratriMainActivity) target).exit = false;
        break;
      default:
        RealWebSocket.writeQueuedFrames((RealWebSocket) target);
    }
  }

  public DeferredActionRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
