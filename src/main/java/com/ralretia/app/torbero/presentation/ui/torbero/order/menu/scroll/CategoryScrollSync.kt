package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView

/**
 * Keeps the selected category in step with the menu scroll, and scrolls the menu when a category
 * is chosen.
 */
@SuppressLint("ClickableViewAccessibility")
class CategoryScrollSync(
    private val recyclerView: CMEpoxyRecyclerView,
    private val getCategoryIdForPosition: (Int) -> String?,
    private val getPositionByCategoryId: (String) -> Int,
    private val onCategoryChangedByScroll: (String?) -> Unit,
) {

    private val scroller: OffsetLayoutManager by lazy {
        OffsetLayoutManager(this, recyclerView.context)
    }

    /**
     * Pixels hidden under the sticky header. It is used both to find the visible row and to stop
     * smooth scrolls below the header.
     */
    var offset: Int = 0

    /**
     * When a category is selected, it may require scrolling the grid. In this case, the category
     * does not change until the scrolling stops. The vertical scroll listener is invoked a lot, so
     * we keep track of the desired category and ensure it does not change.
     */
    private var pendingCategoryId: String? = null

    init {
        recyclerView.setOnVerticalScrollListener = { notifyVisibleCategory() }
        // A touch drops any pending target, so a user scroll reports its own category at once.
        // Returning false leaves the touch to normal scrolling.
        recyclerView.setOnTouchListener { v, event ->
            if (pendingCategoryId != null) {
                pendingCategoryId = null
                notifyVisibleCategory()
            }

            return@setOnTouchListener false
        }
    }

    /**
     * Find the first child underneath the sticky header and request the category id that it
     * represents.
     */
    private fun notifyVisibleCategory() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var currentPosition: Int = -1
        var firstChild: View? = null

        // Skips children whose bottom is at or above offset, since they sit behind the sticky
        // header. A missing child reads as offset + 1, which ends the loop, and null then means no
        // row is below the header.
        do {
            ++currentPosition
            firstChild = layoutManager.getChildAt(currentPosition)
        } while ((firstChild?.bottom ?: (offset.inc())) <= offset)

        if (firstChild == null) {
            return
        }

        val position = layoutManager.getPosition(firstChild)

        // retrieve the category that the menu item belongs to
        val categoryId = getCategoryIdForPosition(position)

        // While a programmatic scroll is pending, only its category is reported, just once, and
        // then the pending id clears.
        pendingCategoryId
            // ignore any emits in the main flow for category if we know that pending category is
            // different.
            ?.run { if (categoryId != pendingCategoryId) return }

        onCategoryChangedByScroll.invoke(categoryId)
        pendingCategoryId = null
    }

    private fun performScrollToCategory(categoryId: String) {
        // Set before scrolling so the scroll events that follow report no other category until the
        // target arrives.
        pendingCategoryId = categoryId

        val targetPosition = getPositionByCategoryId.invoke(categoryId)
        scroller.targetPosition = targetPosition

        if (targetPosition > -1) {
            // Jump close to a distant target first, so the smooth scroll only covers the last stretch.
            (recyclerView.layoutManager as LinearLayoutManager).also {
                val firstPosition = it.findFirstVisibleItemPosition()
                // For example, with first visible 10 and target 200, the list jumps to 150 and
                // then smooth-scrolls the last 50 rows.
                if (distanceBetween(firstPosition, targetPosition) > 50) {
                    val jumpPosition = if (firstPosition > targetPosition) {
                        targetPosition + 50
                    } else {
                        targetPosition - 50
                    }

                    it.scrollToPosition(jumpPosition)

                    recyclerView.invalidate()
                }
            }

            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
        }
    }

    fun scrollToCategory(categoryId: String) {
        recyclerView.post {
            performScrollToCategory(categoryId)
        }
    }

    /**
     * Absolute difference, e.g. (10, 200) gives 190.
     */
    private fun distanceBetween(positionOne: Int, positionTwo: Int): Int {
        return (positionOne - positionTwo).let {
            if (it < 0) it * -1 else it
        }
    }

    companion object
}
