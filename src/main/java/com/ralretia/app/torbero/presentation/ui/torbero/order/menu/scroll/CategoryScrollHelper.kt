/*
 * Scrolls a category button list so the selected button comes into view. Each public call queues
 * its work with post, then picks the first selected entry and starts the shared smooth scroller
 * toward it. Primary and secondary displays use the same scroller, so a later call retargets it.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView
import bu.TorbeRoOrderMenuPrimaryCategoryButtonDisplay
import bu.TorbeRoOrderMenuSecondaryCategoryButtonDisplay

class CategoryScrollHelper(
    private val recyclerView: CMEpoxyRecyclerView,
) {
    /**
     * Created on first use and reused, so every call overwrites its targetPosition before starting
     * it.
     */
    private val scroller: CategorySmoothScroller by lazy {
        CategorySmoothScroller(recyclerView.context)
    }

    private fun scrollPrimaryToSelected(display: List<TorbeRoOrderMenuPrimaryCategoryButtonDisplay>) {
        // indexOfFirst yields -1 for an empty list or no selection; [false, true] gives 1.
        scroller.targetPosition = display.indexOfFirst { it.isSelected }

        // A -1 index means nothing is selected, so no scroll is started.
        if (scroller.targetPosition > -1) {
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
        }
    }

    private fun scrollSecondaryToSelected(display: List<TorbeRoOrderMenuSecondaryCategoryButtonDisplay>) {
        scroller.targetPosition = display.indexOfFirst { it.isSelected }

        if (scroller.targetPosition > -1) {
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
        }
    }

    fun scrollToPrimaryCategory(
        display: List<TorbeRoOrderMenuPrimaryCategoryButtonDisplay>,
    ) {
        // The scroll runs later on the UI thread, after work already queued on the view, such as
        // laying out newly set data.
        recyclerView.post {
            scrollPrimaryToSelected(display)
        }
    }

    fun scrollToSecondaryCategory(
        display: List<TorbeRoOrderMenuSecondaryCategoryButtonDisplay>,
    ) {
        recyclerView.post {
            scrollSecondaryToSelected(display)
        }
    }
}
