/*
 * Holds the activity and pack of one list row, and on handleClick starts
 * StickerPackDetailsActivity with that pack as an extra.
 */
package com.alrazo.lsaza.navratristicker;

import android.app.Activity;
import android.content.Intent;

/** Opens the details screen of the pack whose row was clicked. */
public final class StickerController {
    public final Activity activity;
    public final StickerPack stickerPack;

    public StickerController(Activity activity, StickerPack stickerPack) {
        this.activity = activity;
        this.stickerPack = stickerPack;
    }

    public void handleClick() {
        Intent intent = new Intent(activity, StickerPackDetailsActivity.class);
        // Stored under EXTRA_STICKER_PACK, the key that StickerPackDetailsActivity reads back in
        // onCreate.
        intent.putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK, stickerPack);
        activity.startActivity(intent);
    }
}
