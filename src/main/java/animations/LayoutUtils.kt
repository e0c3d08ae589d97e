package animations

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object LayoutUtils {

    /** Children that appear in or leave the layout (a button shown on the first choice) fade in and out. */
    fun setVisibleAnimated(layout: ViewGroup) {
        layout.layoutTransition = LayoutTransition()
    }

    /** Clears the view animations left on the view and its children, so they start from their laid-out state. */
    fun resetAnimations(view: View) {
        view.clearAnimation()
        (view as? ViewGroup)?.children?.forEach(::resetAnimations)
    }
}
