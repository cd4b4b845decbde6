/*
 * Caches the three views of one pack row, looked up once per inflated row so binding does no
 * lookups.
 */
package com.alrazo.lsaza.navratristicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrazo.lsaza.R;

/** One row of the pack list: title, publisher and the row of preview images. */
public class StickerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView publisherView;
    public final LinearLayout imageRow;

    public StickerViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        // StickerAdapter clears and refills this row with previews on every bind.
        imageRow = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
