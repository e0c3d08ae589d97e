package accessibilityutils

import android.view.View

/**
 * Makes the view reachable by accessibility services such as TalkBack.
 */
fun View.setAccessibilityEnabled() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}
