/*
 * Keeps a row of six labelled buttons in step with a ViewPager: tapping a button jumps the pager
 * to a fixed page index, and each page selection highlights the button whose tab key the adapter
 * reports for that page, scrolling the row to reveal it. attachViewPager must run first with a
 * pager that already holds a RoomControlAdapter; before that, clicks do nothing and no button is
 * highlighted. setText only fills in the labels.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import adapter.RoomControlAdapter
import app.ui.binding.RoomControlButtonsBinding2 as RoomControlButtonsBinding
import roomcontrol4.RoomControlType
import app.roomcontrol6.RoomControlText

class RoomControlButtonContainer : ConstraintLayout, OnPageChangeListener {
    private val binding = RoomControlButtonsBinding.inflate(LayoutInflater.from(context), this)
    private var pager: ViewPager? = null
    private var adapter: RoomControlAdapter? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // No adapter is attached yet, so the tab key is null and this call just clears every
        // button's active state.
        updateActiveLabel(0)
        bindClicks()
    }

    private fun selectPage(index: Int) {
        pager?.setCurrentItem(index, true)
    }

    /**
     * Clicks use fixed page indices, independent of the adapter tab keys that drive highlighting.
     */
    private fun bindClicks() {
        binding.fourthButton.setOnClickListener { selectPage(0) }
        binding.fifthButton.setOnClickListener { selectPage(1) }
        binding.firstButton.setOnClickListener { selectPage(2) }
        binding.thirdButton.setOnClickListener { selectPage(3) }
        binding.secondButton.setOnClickListener { selectPage(4) }
        binding.sixthButton.setOnClickListener { selectPage(5) }
    }

    private fun updateActiveLabel(index: Int) {
        val tab = adapter?.getTabKey(index)

        var target: RoomControlButtonWithLabel? = null
        when (tab) {
            RoomControlType.COLORS -> target = binding.fourthButton
            RoomControlType.LIGHTS -> target = binding.fifthButton
            RoomControlType.BLINDS -> target = binding.firstButton
            RoomControlType.CURTAINS -> target = binding.thirdButton
            RoomControlType.CLIMATE -> target = binding.secondButton
            RoomControlType.MOODS -> target = binding.sixthButton
            else -> target = null
        }

        // Every button other than the target is cleared, so at most one stays active; a null or
        // unmatched tab key leaves all inactive.
        if (target != binding.fourthButton) binding.fourthButton.active = false
        if (target != binding.fifthButton) binding.fifthButton.active = false
        if (target != binding.firstButton) binding.firstButton.active = false
        if (target != binding.thirdButton) binding.thirdButton.active = false
        if (target != binding.secondButton) binding.secondButton.active = false
        if (target != binding.sixthButton) binding.sixthButton.active = false

        if (target != null) {
            target.active = true
        }

        // Scrolls when the button's left edge is left of the visible start or its midpoint passes
        // this container's right edge: with scrollX 0, width 300, x 280 and button width 80, the
        // midpoint 320 exceeds 300 and the row scrolls to 280.
        if (target != null && (target.x < binding.scrollView.scrollX || target.x + target.width / 2.0f > binding.scrollView.scrollX + width)) {
            binding.scrollView.smoothScrollTo(target.x.toInt(), 0)
        }
    }

    fun setText(text: RoomControlText) {
        binding.fourthButton.text = text.tabColors
        binding.fifthButton.text = text.tabLights
        binding.firstButton.text = text.tabBlinds
        binding.thirdButton.text = text.tabCurtains
        binding.secondButton.text = text.tabClimate
        binding.sixthButton.text = text.tabMoods
    }

    fun attachViewPager(pager: ViewPager) {
        this.pager = pager
        // The cast throws unless the pager's adapter is a RoomControlAdapter; no highlight is
        // applied here, so refreshActiveLabel matches the current page afterwards.
        adapter = pager.adapter as RoomControlAdapter
        pager.addOnPageChangeListener(this)
    }

    fun refreshActiveLabel() {
        pager?.let { updateActiveLabel(it.currentItem) }
    }

    // PAGER CHANGING LISTENERS

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        updateActiveLabel(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
