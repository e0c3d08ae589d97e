/*
 * Declares a callback for a change of horizontal and vertical scroll offsets.
 */
package app.ui.scroll

interface ScrollListener {
    fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
