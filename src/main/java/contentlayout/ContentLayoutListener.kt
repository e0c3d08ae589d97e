package contentlayout

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps the focused one of [fields] in sight when the layout of [root] changes, as when the
 * keyboard opens: [scrollView] scrolls until the field's whole rectangle is on screen.
 */
class ContentLayoutListener(
    private val root: View,
    private val scrollView: ViewGroup,
    private val fields: List<View>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val field = fields.firstOrNull { it.hasFocus() } ?: return
        if (!root.isShown) return
        val rect = Rect(0, 0, field.width, field.height)
        scrollView.offsetDescendantRectToMyCoords(field, rect)
        scrollView.requestChildRectangleOnScreen(scrollView.getChildAt(0) ?: field, rect, false)
    }
}
