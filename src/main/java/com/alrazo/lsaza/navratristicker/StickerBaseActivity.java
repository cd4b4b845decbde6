/*
 * Shared base activity that adds one nested dialog fragment and nothing else.
 * StickerPackDetailsActivity shows StickerShareFragment when WhatsApp cancels the add request. The
 * dialog's update button is handled by DialogClickListener with code 1, and openStoreLink is the
 * fragment's public way to open a store page.
 */
package com.alrazo.lsaza.navratristicker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.DialogClickListener;

/**
 * Base of the sticker screens and of the main screen. It overrides none of the activity's
 * lifecycle methods, so its subclasses keep their own.
 */
public class StickerBaseActivity extends AppCompatActivity {

    /** Shown when WhatsApp answers the add request with a failure; its button opens the store. */
    public static class StickerShareFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // requireActivity throws if the fragment is detached. Cancel passes a null listener,
            // so it only dismisses the dialog.
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                    .setPositiveButton(R.string.update_whatsapp, new DialogClickListener(this, 1))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        /**
         * Opens the url with ACTION_VIEW. When no app can handle it, ActivityNotFoundException is
         * caught and a long toast is shown instead.
         */
        public void openStoreLink(String url) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }
        }
    }
}
