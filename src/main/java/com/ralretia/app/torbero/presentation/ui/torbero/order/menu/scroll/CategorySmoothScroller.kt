/*
 * Category button scroller that travels at 100 ms per inch of screen and snaps the target to the
 * start edge horizontally.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CategorySmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 100f / displayMetrics.densityDpi
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
