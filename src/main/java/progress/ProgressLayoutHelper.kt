package progress

import android.view.View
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
}
