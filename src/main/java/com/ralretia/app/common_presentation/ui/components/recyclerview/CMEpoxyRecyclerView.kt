package com.ralretia.app.common_presentation.ui.components.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Adds scroll event handling to [EpoxyRecyclerView]
 */
class CMEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Listener notified with the vertical scroll offset
     */
    private var verticalScrollListener: ((verticalScroll: Int) -> Unit)? = null

    /**
     * Listener invoked with the vertical scroll offset on every scroll change
     */
    var setOnVerticalScrollListener: ((verticalScroll: Int) -> Unit)?
        get() = verticalScrollListener
        set(value) {
            // Only one listener is kept; assigning replaces it and null removes it.
            verticalScrollListener = value
        }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // A RecyclerView moves its children rather than its own scroll position, so t is typically
        // 0; the offset is computed instead.
        verticalScrollListener?.invoke(computeVerticalScrollOffset())
    }
}
