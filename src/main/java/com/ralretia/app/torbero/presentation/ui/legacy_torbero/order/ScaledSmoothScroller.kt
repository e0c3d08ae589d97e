package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A linear smooth scroller that takes 100 ms to scroll one inch.
 */
class ScaledSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel. At 400 dpi, 100 / 400 = 0.25 ms, so one inch takes 100 ms.
        return 100f / displayMetrics.densityDpi
    }

    override fun getHorizontalSnapPreference() = SNAP_TO_ANY
}
