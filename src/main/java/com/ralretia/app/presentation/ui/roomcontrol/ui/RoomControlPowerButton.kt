/*
 * Shows a power icon and fades it out as the pager scrolls past a given page index, disabling it
 * once fully faded.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.errors.IconRes
import extensions.clampFloat
import kotlin.math.abs

class RoomControlPowerButton : RoomControlButton, OnPageChangeListener {
    private var visibleTillIndex: Int? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        val drawable = ContextCompat.getDrawable(context, IconRes.POWER)
        // A mutated copy of the drawable's constant state lets this button change its icon without
        // affecting other users of the same resource.
        this.drawable = drawable?.constantState?.newDrawable()?.mutate()
    }

    private fun fadeFactor(value: Int, offset: Float): Float {
        return 1f - abs(offset.minus(value)).clampFloat(0f, 1f)
    }

    // PAGER CHANGING LISTENERS

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (visibleTillIndex == null) return

        val offset = position + positionOffset
        // Up to visibleTillIndex the factor is 1; beyond it fades linearly: with index 2, offset
        // 2.25 gives 0.75 and alpha 191, and offset 3 or more gives 0 and a disabled button.
        val factor = if (offset <= visibleTillIndex!!) 1f else fadeFactor(
            visibleTillIndex!!, offset
        )
        alpha = (255 * factor).toInt()
        this.isEnabled = factor > 0f
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    fun setViewPager(pager: ViewPager, visibleTillIndex: Int) {
        this.visibleTillIndex = visibleTillIndex
        // No alpha is applied until the first scroll callback.
        pager.addOnPageChangeListener(this)
    }
}
