/*
 * Once the dialog is shown, gives its positive button an ActionClickListener with action 2, so a
 * tap opens the remotely configured link from navratriStartActivity.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final navratriStartActivity screen;

    public DialogShowListener(final navratriStartActivity screen, final AlertDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onShow(
            final DialogInterface dialogInterface
    ) {
        final navratriStartActivity activity = screen;
        final AlertDialog alertDialog = dialog;

        // AlertDialog creates its buttons only when it is shown, which is why this lookup runs in
        // onShow rather than when the dialog is built.
        final Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // A listener set directly on the button replaces the dialog's own click handling, so the
        // tap no longer dismisses the dialog by itself.
        btn.setOnClickListener (new ActionClickListener(activity, 2));

    }
};
