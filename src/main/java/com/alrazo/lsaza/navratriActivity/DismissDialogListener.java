/*
 * Stateless dialog button handler that cancels the dialog it was clicked in; the single shared
 * INSTANCE serves every use.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {


    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        // cancel also triggers any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
