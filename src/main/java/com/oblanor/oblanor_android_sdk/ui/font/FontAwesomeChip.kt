/*
 * Material Chip that renders its text in the bundled font_awesome font resource, so its label can
 * show that font's icon glyphs.
 */
package com.oblanor.oblanor_android_sdk.ui.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.oblanor.oblanor_android_sdk.R

class FontAwesomeChip : Chip {
    constructor(context: Context) : this(context, null) {
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.font_awesome)
        setTypeface(typeface)
    }

    /**
     * Loads the font through ResourcesCompat and applies it; the one-argument constructor runs
     * this first, then loads and applies it again.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.font_awesome)
        setTypeface(typeface)
    }
}
