package progress

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout

/** Finds the progress layout that encloses a view of a step screen. */
object ProgressLayoutHelper {

    /** The nearest ancestor of [view] that is a progress layout, or null when there is none. */
    fun findProgressParent(view: View): ProgressBackButtonFrameLayout? {
        var parent = view.parent
        while (parent != null) {
            if (parent is ProgressBackButtonFrameLayout) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * Tells accessibility services that the step content inside the enclosing progress layout of
     * [view] changed, so the new step is read out. Does nothing outside a progress layout.
     */
    fun updateAccessibility(view: View) {
        findProgressParent(view)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}
