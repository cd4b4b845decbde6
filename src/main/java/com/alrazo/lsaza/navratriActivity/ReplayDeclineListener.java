/*
 * A dialog button handler with no state, so one instance can serve any dialog.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.DialogInterface;

/**
 * Only closes the dialog. It serves as the "No" button of the replay prompt.
 */
public final class ReplayDeclineListener
implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog,
      int which) {
    dialog.dismiss();
  }
}
