package app.keycard.viewmodel

import android.view.View

/**
 * Use to easily switch the accessibility of the view.
 * For example, if a container has focusable components(e.g., button, chips) then it should not be focusable in accessibility,
 * but if it has text view and content descriptions then it should be visible to accessibility service like talkback
 */
fun View.setFocusableImportant(important: Boolean) {
    // Focus and accessibility importance are set together, so the view is either focusable and
    // announced by TalkBack, or neither.
    isFocusable = important
    importantForAccessibility = if (important) {
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
