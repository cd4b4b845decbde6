// Stand-in for Material's Chip, shadowing the real class for its obfuscated drawable field a that chip.ChipOutlineProvider reads.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class Chip extends AppCompatCheckBox {

    /** The chip's background drawable; null until one is set. */
    public ChipDrawable a;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
