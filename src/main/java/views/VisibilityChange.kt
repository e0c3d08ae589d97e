package views

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

/**
 * Called right before a view's visibility is changed: the parent animates the change (the view
 * fading in or out) instead of the view jumping in or out. A view with no parent changes at once.
 */
fun View.prepareVisibilityChange() {
    (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
}
