/*
 * Smoothly scrolls a vertical list so the item mapped from a category id lands at the top edge.
 * The scroll is posted to the view's message queue rather than run at once, and ids that the
 * lookup maps to a negative position are ignored.
 */
package category.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView

@Suppress("MemberVisibilityCanBePrivate", "unused")
class CategoryScrollController(
    private val recyclerView: CMEpoxyRecyclerView,
    private val getPositionForCategoryId: (String) -> Int
) {

    /**
     * One scroller instance is created on first use and reused for every request. Its snap
     * preference of -1 is SNAP_TO_START, which aligns the item's top with the list's top.
     */
    private val smoothScroller by lazy { NoSnapLayoutManager(recyclerView.context) }

    fun scrollToCategory(categoryId: String) {
        recyclerView.post {
            performScroll(categoryId)
        }
    }

    private fun performScroll(categoryId: String) {
        smoothScroller.targetPosition = getPositionForCategoryId(categoryId)
        // A negative position means the lookup found no item for the id, so no scroll starts.
        if (smoothScroller.targetPosition > -1) {
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        }
    }

    class NoSnapLayoutManager(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return -1
        }
    }
}
