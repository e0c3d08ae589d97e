package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A linear smooth scroller that aligns the target item with the start of the list.
 */
class OffsetSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
