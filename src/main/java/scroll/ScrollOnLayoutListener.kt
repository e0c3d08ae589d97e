package scroll

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

/**
 * Keeps the focused input in view: on each layout of rootView (the keyboard opening or closing
 * changes it), the scroll view scrolls so that whichever of focusedViews holds the focus is fully
 * visible.
 */
class ScrollOnLayoutListener(
    rootView: View,
    private val scrollView: NestedScrollView,
    private val focusedViews: List<View>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val focused = focusedViews.firstOrNull { it.hasFocus() } ?: return
        val rect = Rect()
        focused.getDrawingRect(rect)
        scrollView.offsetDescendantRectToMyCoords(focused, rect)
        val visibleTop = scrollView.scrollY
        val visibleBottom = visibleTop + scrollView.height - scrollView.paddingBottom
        when {
            rect.bottom > visibleBottom -> scrollView.smoothScrollBy(0, rect.bottom - visibleBottom)
            rect.top < visibleTop -> scrollView.smoothScrollBy(0, rect.top - visibleTop)
        }
    }
}
