package backpress

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Sends the system back press to [onBackPressed] while [fragment]'s view lives; the callback is
 * removed with the view.
 */
fun addOnBackPressedCallback(fragment: Fragment, onBackPressed: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher
        .addCallback(fragment.viewLifecycleOwner) { onBackPressed() }
}

/**
 * Registers [onBackPressed] for the system back press of [fragment]'s view, [enabled] or not; a
 * disabled callback lets the press through to the ones below it.
 */
fun setBackPressAction(fragment: Fragment, enabled: Boolean, onBackPressed: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher
        .addCallback(fragment.viewLifecycleOwner, enabled) { onBackPressed() }
}
