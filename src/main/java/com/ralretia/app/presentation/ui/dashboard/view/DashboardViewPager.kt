/*
 * Extends ViewPager so swiping can be turned off entirely, or ignored only for touches inside one
 * rectangle while a chosen page is current; both touch overrides apply the same checks before
 * delegating.
 */
package com.ralretia.app.presentation.ui.dashboard.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class DashboardViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    private var pagingEnabled = true
    private var blockingRect: Rect = Rect()
    private var blockingIndex: Int = -1

    private fun passthroughTouches(event: MotionEvent): Boolean {
        // The default index of -1 matches no page, so nothing is blocked until setBlockingRect is
        // called.
        return currentItem != blockingIndex ||
                !blockingRect.contains(event.x.toInt(), event.y.toInt())
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        pagingEnabled && passthroughTouches(event) && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        pagingEnabled && passthroughTouches(event) && super.onTouchEvent(event)

    fun setBlockingRect(rect: Rect, index: Int) {
        this.blockingRect = rect
        this.blockingIndex = index
    }

    override fun setCurrentItem(item: Int) {
        // Page changes made in code never animate.
        super.setCurrentItem(item, false)
    }

    fun setPagingEnabled(isEnabled: Boolean) {
        pagingEnabled = isEnabled
    }
}
