/*
 * RecyclerView adapter over the pack list it is given. Each bind fills a recycled
 * StickerViewHolder with the pack's title and publisher, then rebuilds its preview row. It draws
 * as many previews as columnCount allows, separated by spacing. A click is wrapped as a
 * StickerController inside a ChoiceClickListener.
 */
package com.alrazo.lsaza.navratristicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.ChoiceClickListener;

import java.util.ArrayList;

/**
 * Lists the sticker packs. The layout listeners set columnCount (previews per row) and spacing
 * from the measured row width; a click opens the pack's details through a StickerController.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {
    public final ArrayList<StickerPack> stickerPacks;
    public final Activity activity;
    /**
     * Starts at 1, so one preview is drawn even before anything sets columnCount.
     */
    public int columnCount = 1;
    public int spacing;

    public StickerAdapter(ArrayList<StickerPack> stickerPacks, Activity activity) {
        this.stickerPacks = stickerPacks;
        this.activity = activity;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        StickerPack pack = stickerPacks.get(position);
        holder.titleView.setText(pack.name);
        holder.publisherView.setText(pack.publisher);
        // A new listener is made on every bind, so after recycling the click follows the pack now
        // at this position.
        holder.itemView.setOnClickListener(new ChoiceClickListener(new StickerController(activity, pack), 4));
        // Holders are reused, so the previews of the previously bound pack must be removed before
        // new ones are added.
        holder.imageRow.removeAllViews();
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Draws min(columnCount, sticker count) previews. For example, columnCount 5 with a
        // 3-sticker pack draws 3.
        for (int i = 0; i < Math.min(columnCount, pack.stickers.size()); i++) {
            ImageView preview = new ImageView(activity);
            // loadImage gives null for an unreadable file, which leaves that preview empty but
            // still takes its slot.
            preview.setImageBitmap(StickerPackRepository.loadImage(activity, pack, pack.stickers.get(i)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Spacing goes only between previews. Three previews of size s therefore span 3s + 2 ×
            // spacing.
            params.leftMargin = i == 0 ? 0 : spacing;
            holder.imageRow.addView(preview, params);
        }
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }
}
