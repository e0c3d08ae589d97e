/*
 * Keeps a sectioned list and a category selector in step in both directions. Each vertical scroll
 * maps the first visible position to a category id and reports it through
 * onCategoryChangedByScroll. scrollToCategory and scrollToTop post a smooth scroll that snaps its
 * target to the top. During a scrollToCategory, selectedCategoryId holds the target, so categories
 * passing by are not reported. Reporting resumes when that category becomes the first visible one
 * or when the list is touched.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView

@SuppressLint("ClickableViewAccessibility")
class CategorySyncScroller(
    private val recyclerView: CMEpoxyRecyclerView,
    private val getCategoryIdForPosition: (position: Int) -> String?,
    private val getPositionByCategoryId: (id: String) -> Int,
    private val onCategoryChangedByScroll: (id: String?) -> Unit
) {
    private val smoothScroller: OffsetSmoothScroller by lazy {
        OffsetSmoothScroller(recyclerView.context)
    }
    private var selectedCategoryId: String? = null

    init {
        recyclerView.setOnVerticalScrollListener = {
            notifyCategoryChanged()
        }
        recyclerView.setOnTouchListener { _, _ ->
            // A touch drops the pending selection made by scrollToCategory.
            if (selectedCategoryId != null) {
                selectedCategoryId = null
                notifyCategoryChanged()
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls and its items
            // still receive clicks.
            false
        }
    }

    private fun notifyCategoryChanged() {
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val categoryId = getCategoryIdForPosition(position)

        if (selectedCategoryId == null || categoryId == selectedCategoryId) {
            onCategoryChangedByScroll(categoryId)
            selectedCategoryId = null
        }
    }

    fun scrollToCategory(categoryId: String) {
        recyclerView.post {
            scrollToCategoryId(categoryId)
        }
    }

    private fun scrollToCategoryId(categoryId: String) {
        selectedCategoryId = categoryId
        smoothScroller.targetPosition = getPositionByCategoryId(categoryId)
        // An id with no position gives -1, so no scroll runs and reports stay held until a touch
        // or until a scroll reaches that category.
        if (smoothScroller.targetPosition > -1) {
            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        }
    }

    fun scrollToTop() {
        recyclerView.post {
            applyScrollToTop()
        }
    }

    private fun applyScrollToTop() {
        smoothScroller.targetPosition = 0
        (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }
}
