/*
 * Holds what one step button shows and which ButtonEvent it sends, possibly none.
 */
package onboarding.display

import accessibility.AccessibilityData

data class StepOneButtonDisplay(
    val label: String,
    val enabled: Boolean,
    val event: ButtonEvent?,
    val accessibilityData: AccessibilityData? = null
)
