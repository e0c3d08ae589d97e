/*
 * Keeps a category selection in sync with a vertical list by reporting the category of the first
 * child that reaches below the offset line, on every scroll and touch. scrollToCategory records
 * the target in pendingCategoryId, and reports are dropped until that category is visible. This
 * keeps categories passed along the way from being reported, and a touch clears the target.
 */
package category.scroll

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView

@Suppress("MemberVisibilityCanBePrivate", "unused")
@SuppressLint("ClickableViewAccessibility")
class CategoryScrollTracker(
    private val recyclerView: CMEpoxyRecyclerView,
    private val getCategoryIdForPosition: (Int) -> String?,
    private val getPositionByCategoryId: (String) -> Int,
    private val onCategoryChangedByScroll: (String?) -> Unit
) {
    /**
     * Height in pixels of the top band treated as covered. It is used both to skip children and to
     * push the scroll target down.
     */
    var offset: Int = 0
        private set

    private var pendingCategoryId: String? = null

    private val scroller by lazy { OffsetLayoutManager(this, recyclerView.context) }

    init {
        recyclerView.setOnVerticalScrollListener = { reportVisibleCategory() }
        // A touch cancels a pending programmatic target so the user's own scrolling is reported
        // again. Returning false leaves the touch to the list's normal handling.
        recyclerView.setOnTouchListener { _, _ ->
            reportVisibleCategory()
            if (pendingCategoryId != null) {
                pendingCategoryId = null
                reportVisibleCategory()
            }
            false
        }
    }

    private fun reportVisibleCategory() {
        var firstVisibleChild: View? = null

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var index = -1
        // Walk the laid-out children until one reaches below the offset line
        do {
            index++
            firstVisibleChild = layoutManager.getChildAt(index)
        } while ((firstVisibleChild?.bottom ?: (offset + 1)) <= offset)

        firstVisibleChild ?: return

        val firstVisiblePosition = layoutManager.getPosition(firstVisibleChild)

        val visibleCategoryId = getCategoryIdForPosition(firstVisiblePosition)

        val currentPending = pendingCategoryId

        if (currentPending == null || visibleCategoryId == currentPending) {
            onCategoryChangedByScroll(visibleCategoryId)

            pendingCategoryId = null
        }
    }

    fun scrollToCategory(categoryId: String) {
        recyclerView.post {
            performScroll(categoryId)
        }
    }

    private fun performScroll(categoryId: String) {
        pendingCategoryId = categoryId

        scroller.targetPosition = getPositionByCategoryId(categoryId)

        if (scroller.targetPosition > -1) {
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
        }
    }

    class OffsetLayoutManager(
        private val tracker: CategoryScrollTracker,
        context: Context
    ) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return -1
        }

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // With the start snap, the target's top ends offset pixels below the top padding edge
            // instead of at it.
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + tracker.offset
        }
    }
}
