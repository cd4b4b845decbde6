/*
 * Handles dialog button clicks with one class, chosen by action. Action 0 opens the store page for
 * this app's own package from a navratriChatActivity and shows a toast if no app can open it. Any
 * other action takes a sticker share fragment, checks which of two messaging packages are
 * installed, and hands the matching store link to the fragment's openStoreLink.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratristicker.PackageChecker;
import com.alrazo.lsaza.navratristicker.StickerBaseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                final navratriChatActivity context = (navratriChatActivity) target;

                // A market: URI for this app's own package. With no app to handle it, the user is
                // told that no Play Store was found.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder sb = new StringBuilder("market://details?id=");
                sb.append(context.getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                try {
                    // safeStartActivity does not catch anything, so ActivityNotFoundException
                    // reaches the catch below when no app handles market: links.
                    safeStartActivity(context, intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                StickerBaseActivity.StickerShareFragment fragment = (StickerBaseActivity.StickerShareFragment) target;

                // A fragment that is detached from its activity has no package manager to query,
                // so the click then does nothing.
                if (fragment.getActivity() != null) {
                    final PackageManager packageManager = fragment.getActivity().getPackageManager();
                    final boolean whatsAppInstalled = PackageChecker.isPackageInstalled("com.whatsapp", packageManager);
                    final boolean whatsAppBusinessInstalled = PackageChecker.isPackageInstalled("com.whatsapp.w4b", packageManager);
                    final String url;
                    // Both installed selects the developer page, one installed selects that
                    // package's details page, and neither installed leaves without opening any
                    // link.
                    if (whatsAppInstalled && whatsAppBusinessInstalled) {
                        url = "https://play.google.com/store/apps/developer?id=WhatsApp+LLC";
                    } else if (whatsAppInstalled) {
                        url = "http://play.google.com/store/apps/details?id=com.whatsapp";
                    } else if (whatsAppBusinessInstalled) {
                        url = "http://play.google.com/store/apps/details?id=com.whatsapp.w4b";
                    } else {
                        return;
                    }
                    fragment.openStoreLink(url);
                }
                break;
        }
    }

    /** Logs the call before starting the activity. */
    public static void safeStartActivity(Context context, Intent intent) {
        // Logs before the null check; a null intent is logged but does not start anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
