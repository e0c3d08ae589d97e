/*
 * Extends WebView so outside code can observe scrolling: onScrollChanged runs WebView's own
 * handling, then passes the new and old horizontal and vertical offsets to the listener held in
 * onScrollChangedCallBack.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollableWebView : WebView {

    interface OnScrollChangeListener {
        fun onScrollChanged(
            currentHorizontalScroll: Int,
            currentVerticalScroll: Int,
            oldCurrentHorizontalScroll: Int,
            oldCurrentVerticalScroll: Int
        )
    }

    /**
     * Holds at most one listener; setting it replaces the previous one, and while it is null,
     * scroll changes are not forwarded.
     */
    var onScrollChangedCallBack: OnScrollChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onScrollChanged(
        currentHorizontalScroll: Int,
        currentVerticalScroll: Int,
        oldCurrentHorizontalScroll: Int,
        oldCurrentVerticalScroll: Int
    ) {
        super.onScrollChanged(
            currentHorizontalScroll,
            currentVerticalScroll,
            oldCurrentHorizontalScroll,
            oldCurrentVerticalScroll
        )

        // Forwarded after super, so WebView's own scroll handling has already run when the
        // listener receives the offsets.
        onScrollChangedCallBack?.onScrollChanged(
            currentHorizontalScroll,
            currentVerticalScroll,
            oldCurrentHorizontalScroll,
            oldCurrentVerticalScroll
        )
    }

}
