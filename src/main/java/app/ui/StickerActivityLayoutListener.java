/*
 * Fits the sticker preview grid of navratriStickerActivity to the measured row width after each
 * global layout. onGlobalLayout reads the preview image size and finds the first visible item's
 * view holder. From that holder's image row width it derives a column count and spacing. It writes
 * both into the activity's static shared StickerAdapter and redraws the list only when the column
 * count changes. Any exception inside the try is swallowed, leaving the adapter as it was.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;
import com.alrazo.lsaza.navratristicker.StickerAdapter;
import com.alrazo.lsaza.navratristicker.StickerViewHolder;

import java.util.Objects;

public final class StickerActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final navratriStickerActivity activity;

    public StickerActivityLayoutListener(navratriStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A null activity throws NullPointerException here, outside the try, so that case is not
        // swallowed.
        Objects.requireNonNull(activity);
        try {
            int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
            int firstVisibleIndex = activity.layoutManager.findFirstVisibleItemPosition();
            StickerViewHolder firstViewHolder = (StickerViewHolder) activity.packList.findViewHolderForAdapterPosition(firstVisibleIndex);
            // Early layout passes may have no bound view holder yet; then nothing changes until a
            // later pass finds one.
            if (firstViewHolder != null) {
                int recyclerViewWidth = firstViewHolder.imageRow.getMeasuredWidth();
                // Columns are clamped to 1..5. For example, width 1000 and image size 180 give
                // 1000/180 = 5 columns and spacing (1000 - 900) / 4 = 25. One column has no gaps,
                // so its spacing is 0.
                int colCount = Math.min(5, (int) Math.max((double) (recyclerViewWidth / imageSize), 1));
                // recyclerViewWidth / imageSize is integer division before the double cast, so
                // width 359 with image size 180 gives 1 column.
                int spacing = colCount == 1 ? 0 : (recyclerViewWidth - (colCount * imageSize)) / (colCount - 1);
                StickerAdapter stickerAdapter = navratriStickerActivity.sharedAdapter;
                // Spacing is written on every pass, but only a changed column count triggers
                // notifyDataSetChanged, so an unchanged grid is not rebound.
                stickerAdapter.spacing = spacing;
                if (stickerAdapter.columnCount != colCount) {
                    stickerAdapter.columnCount = colCount;
                    stickerAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
    }
}
