/*
 * A NestedScrollView whose touch handling can be switched off and which reports scroll changes.
 * When touch is disabled, touch events are neither intercepted nor handled. Each scroll change
 * passes the new top offset to the single function listener. It then passes the full positions to
 * every OnScrollChangeListener that has been registered.
 */
package com.ralretia.app.common_presentation.ui.components.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * Adds scroll event handling to [NestedScrollView]
 */
class CMNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Listener notified with the vertical scroll position
     */
    private var verticalScrollListener: ((verticalScroll: Int) -> Unit)? = null

    /**
     * Whether the scrollView handles touch interactions
     */
    private var touchEnabled: Boolean = true

    /**
     * Registers a listener notified on every scroll change
     */
    fun addScrollListener(listener: NestedScrollView.OnScrollChangeListener) {
        // The listeners are kept in a set, so adding the same listener twice registers it only
        // once.
        scrollListeners.add(listener)
    }
    private val scrollListeners: MutableSet<NestedScrollView.OnScrollChangeListener> = mutableSetOf()

    var setOnVerticalScrollListener: ((verticalScroll: Int) -> Unit)?
        get() = verticalScrollListener
        set(value) {
            verticalScrollListener = value
        }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The && short-circuits, so when touch is disabled the parent's interception logic never
        // runs.
        return touchEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new vertical scroll position in pixels.
        verticalScrollListener?.invoke(t)
        scrollListeners.forEach { listener ->
            listener.onScrollChange(this, l, t, oldl, oldt)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When touch is disabled this returns false without calling super, so dragging and
        // flinging never start.
        return touchEnabled && super.onTouchEvent(ev)
    }
}
