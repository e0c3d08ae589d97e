/*
 * Vertical smooth scroller that snaps its target to the top, then shifts the result by
 * CategoryScrollSync's current offset.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetLayoutManager constructor(
    private val categoryScrollSync: CategoryScrollSync,
    context: Context
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // The view at 400 with box start 0 gives dt -400; adding an offset of 120 gives -280, so
        // the view stops at 120.
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + categoryScrollSync.offset
    }
}
