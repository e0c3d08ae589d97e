/*
 * Brings the selected category button into view: updateDisplay posts the work so it runs after the
 * pending layout pass, then aims a lazily built ScaledSmoothScroller at the first selected entry.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView
import app.foodorder.CategoryButtonDisplay

/**
 * Smoothly scrolls the category button list to the selected button.
 */
class ActiveItemScroller(
    private val recyclerView: CMEpoxyRecyclerView
) {
    private val smoothScroller: ScaledSmoothScroller by lazy {
        ScaledSmoothScroller(recyclerView.context)
    }

    fun updateDisplay(display: List<CategoryButtonDisplay>) {
        recyclerView.post {
            scrollToSelected(display)
        }
    }

    private fun scrollToSelected(display: List<CategoryButtonDisplay>) {
        smoothScroller.targetPosition = display.indexOfFirst { it.isSelected }
        // indexOfFirst gives -1 for an empty list or when nothing is selected, and then no scroll
        // starts.
        if (smoothScroller.targetPosition > -1) {
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        }
    }
}
