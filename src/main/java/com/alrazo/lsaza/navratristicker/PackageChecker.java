/*
 * Static helpers for the sticker flow. stickerAuthority builds the authority string that
 * StickerContentProvider registers and that the add intent carries. isPackageInstalled asks
 * PackageManager about a package. isStickerPackAdded queries the named WhatsApp package's
 * provider, passing that same authority and a pack identifier.
 */
package com.alrazo.lsaza.navratristicker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks whether a WhatsApp package is installed, and whether it already holds a pack: WhatsApp
 * answers the latter through its provider "<package>.provider.sticker_whitelist_check".
 */
public final class PackageChecker {

    /** The authority WhatsApp is given to read this app's packs from. */
    public static String stickerAuthority(Context context) {
        return context.getPackageName() + ".stickercontentprovider";
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Returns enabled rather than true, so a package that is installed but disabled counts
            // as absent.
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isStickerPackAdded(Context context, String identifier, String whatsappPackage) {
        Uri uri = new Uri.Builder().scheme("content").authority(whatsappPackage + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", stickerAuthority(context))
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // try-with-resources closes the cursor. A null cursor, an empty cursor or a result
            // other than 1 all give false, and a missing result column throws
            // IllegalArgumentException.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
