/*
 * Static check of one pack's required fields and sticker count. It returns nothing and throws
 * IllegalStateException at the first rule that fails.
 */
package com.alrazo.lsaza.navratristicker;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks a pack before it is listed. An invalid pack throws, and its message fails the whole load.
 */
public final class StickerPackValidator {
    public static final int MIN_STICKERS = 3;
    public static final int MAX_STICKERS = 30;

    public static void validate(Context context, StickerPack stickerPack) {
        if (TextUtils.isEmpty(stickerPack.identifier) || TextUtils.isEmpty(stickerPack.name)) {
            throw new IllegalStateException("sticker pack identifier or name is empty");
        }
        if (TextUtils.isEmpty(stickerPack.trayImageFile)) {
            throw new IllegalStateException("sticker pack " + stickerPack.identifier + " has no tray image");
        }
        // A missing stickers list counts as 0, so it fails the range check instead of throwing
        // NullPointerException.
        int count = stickerPack.stickers == null ? 0 : stickerPack.stickers.size();
        // Both bounds are inclusive: 3 and 30 pass, while 2 and 31 fail.
        if (count < MIN_STICKERS || count > MAX_STICKERS) {
            throw new IllegalStateException("sticker pack " + stickerPack.identifier + " has " + count
                    + " stickers, it must have " + MIN_STICKERS + " to " + MAX_STICKERS);
        }
    }
}
