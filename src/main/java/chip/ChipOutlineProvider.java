/*
 * Gives a Material chip view an outline taken from its chip drawable, so shadows and clipping
 * follow the drawable's shape. With no drawable, the outline is made fully transparent, which
 * leaves no shadow.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

	public final Chip chip;

	public ChipOutlineProvider(Chip chip) {
		this.chip = chip;
	}

	@Override
	@TargetApi(21)
	public final void getOutline(View view, @NonNull Outline outline) {
		Drawable chipDrawable = this.chip.getChipDrawable();
		if(chipDrawable != null) {
			chipDrawable.getOutline(outline);
		} else {
			outline.setAlpha(0.0F);
		}

	}
}
