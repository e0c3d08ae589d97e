/*
 * Displays a flag image raised by an elevation, with a rectangular outline that sets its shadow
 * and is inset from the left and right edges. The elevation reads the same dimension as the start
 * inset, so both values change together.
 */
package com.ralretia.app.presentation.ui.components.image

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import app.resources2.Dimens

class CMCountryFlagImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val outlineInsetStart = resources.getDimensionPixelOffset(Dimens.flagOutlineInset)

    private val outlineInsetEnd = resources.getDimensionPixelOffset(Dimens.flagOutlineInsetEnd)

    private val elevation = resources.getDimensionPixelOffset(Dimens.flagOutlineInset)

    init {
        setElevation(elevation.toFloat())
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline spans from outlineInsetStart to width minus outlineInsetEnd at full
                // height. For example, width 100 with insets 2 and 3 gives x from 2 to 97. A null
                // view gives a right edge and height of 0.
                outline?.setRect(outlineInsetStart, 0, view?.let { it.width - outlineInsetEnd } ?: 0, view?.height ?: 0)
            }
        }
    }

}
