/*
 * Keeps two pagers in step by forwarding each page change and touch event to one linked pager. For
 * the length of each forwarded call, the other pager's flag is set so it handles the call locally,
 * and the flag is cleared afterwards. Linking both pagers to each other gives two-way sync. A
 * pager with no link acts as a plain ViewPager.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// Mirrors page changes and touch events to the linked pager; passThrough stops them echoing back.
class CheckinViewViewPager(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {

    private var passThrough: Boolean = false
    private var otherViewPager: CheckinViewViewPager? = null

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if(!passThrough) {
            otherViewPager?.setPassThrough(true)
            otherViewPager?.setCurrentItem(item, smoothScroll)
            otherViewPager?.setPassThrough(false)
        }
        // Forwarding comes before this pager's own change, so the linked pager moves first.
        super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        if(!passThrough) {
            otherViewPager?.setPassThrough(true)
            otherViewPager?.setCurrentItem(item)
            otherViewPager?.setPassThrough(false)
        }
        super.setCurrentItem(item)
    }

    fun setPassThrough(pass: Boolean) {
        this.passThrough = pass
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(!passThrough) {
            otherViewPager?.setPassThrough(true)
            // The linked pager's intercept result is ignored. Only this pager's own result is
            // returned.
            otherViewPager?.onInterceptTouchEvent(ev)
            otherViewPager?.setPassThrough(false)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if(!passThrough) {
            otherViewPager?.setPassThrough(true)
            otherViewPager?.onTouchEvent(ev)
            otherViewPager?.setPassThrough(false)
        }
        return super.onTouchEvent(ev)

    }


    /**
     * Only one link is held, and a later call replaces the earlier pager.
     */
    fun setOtherViewPager(customPager: CheckinViewViewPager) {
        this.otherViewPager = customPager
    }
}
