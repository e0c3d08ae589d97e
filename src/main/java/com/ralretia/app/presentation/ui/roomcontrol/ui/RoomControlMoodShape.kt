/*
 * Turns the pager's fractional scroll position into a target display for the animated shape by
 * blending the displays mapped to the two neighbouring pages' tab keys. Displays come from
 * setDisplays and tab keys from the adapter found by attachViewPager; nothing happens until both
 * are set.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import extensions.clampInt
import adapter.RoomControlAdapter
import roomcontrol4.MoodShapeDisplay
import roomcontrol4.interpolate
import roomcontrol4.RoomControlType

class RoomControlMoodShape : RoomControlAnimatedShape, OnPageChangeListener {
    private var displays: Map<RoomControlType, MoodShapeDisplay>? = null
    private var lastPosition = 0f
    private var pager: ViewPager? = null
    private var adapter: RoomControlAdapter? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    private fun updateDisplay(position: Float) {
        if (adapter == null || displays == null) return

        val p1 =
            (Math.floor(position.toDouble()).toFloat()
                .toInt()).clampInt(0, displays!!.size)
        val p2 =
            (Math.ceil(position.toDouble()).toFloat().toInt()).clampInt(0, displays!!.size)
        // Example: position 1.3 gives p1 1, p2 2 and offset 0.3, so the target is d1 interpolated
        // toward d2 by 0.3; at a whole position such as 2.0, p1 equals p2 and d1 is used as is.
        val offset = position % 1
        // A missing first display returns early and leaves lastPosition unchanged.
        val d1 = displays!![adapter!!.getTabKey(p1)] ?: return

        val d2 = displays!![adapter!!.getTabKey(p2)]
        if (d2 == null || p1 == p2) {
            setTargetDisplay(d1)
        } else {
            setTargetDisplay(d1.interpolate(d2, offset))
        }

        lastPosition = position
    }

    // PAGE CHANGE IMPLEMENTATIONS

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateDisplay(position + positionOffset)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    fun setDisplays(displays: Map<RoomControlType, MoodShapeDisplay>) {
        this.displays = displays
        // Reapplies the last scroll position so new displays take effect without waiting for a
        // scroll.
        updateDisplay(lastPosition)
    }

    fun attachViewPager(pager: ViewPager) {
        this.pager = pager
        adapter = pager.adapter as RoomControlAdapter
        pager.addOnPageChangeListener(this)
    }
}
