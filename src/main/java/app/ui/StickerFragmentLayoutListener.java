/*
 * Fits a StickerFragment's sticker preview grid to the measured row width after each global
 * layout. onGlobalLayout finds the first visible item's view holder through the fragment's layout
 * manager and recycler view, then derives a column count and spacing. It stores them in
 * StickerFragment.sharedAdapter and rebinds only when the column count changes. It depends on
 * fields that are set only after a successful load; any exception inside the try is swallowed.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratristicker.StickerAdapter;
import com.alrazo.lsaza.navratristicker.StickerViewHolder;

import java.util.Objects;

public final class StickerFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerFragment fragment;

    public StickerFragmentLayoutListener(StickerFragment stickerFragment) {
        this.fragment = stickerFragment;
    }

    @Override
    public void onGlobalLayout() {
        // A null fragment throws here, outside the try, so that case is not swallowed.
        Objects.requireNonNull(fragment);
        try {
            // getActivity() returns null once the fragment is detached; the resulting exception is
            // caught below.
            int imageSize = fragment.getActivity().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
            int firstVisibleIndex = fragment.layoutManager.findFirstVisibleItemPosition();
            StickerViewHolder firstViewHolder = (StickerViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(firstVisibleIndex);
            if (firstViewHolder != null) {
                int recyclerViewWidth = firstViewHolder.imageRow.getMeasuredWidth();
                // Same clamp to 1..5 columns. For example, width 400 and image size 180 give 2
                // columns and spacing (400 - 360) / 1 = 40. One column has no gaps, so its spacing
                // is 0.
                int colCount = Math.min(5, (int) Math.max((double) (recyclerViewWidth / imageSize), 1));
                // Integer division drops leftover pixels: width 1003 with image size 180 gives 5
                // columns and spacing 103 / 4 = 25, leaving 3 pixels.
                int spacing = colCount == 1 ? 0 : (recyclerViewWidth - (colCount * imageSize)) / (colCount - 1);
                StickerAdapter stickerAdapter = StickerFragment.sharedAdapter;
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
