package transition

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/**
 * Animates the next layout change around this view, such as it showing or hiding, with the
 * platform's default transition over its parent.
 */
fun View.beginTransition() {
    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
}
