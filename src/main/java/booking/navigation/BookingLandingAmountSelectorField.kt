/*
 * Describes a counter field with a label and shown value, plus enable flags, actions and
 * accessibility data for each direction.
 */
package booking.navigation

import accessibility.AccessibilityData

/**
 * Both directions default to enabled, with no action or accessibility data attached.
 */
data class BookingLandingAmountSelectorField(
    val label: String,
    val content: String,
    val increaseEnabled: Boolean = true,
    val decreaseEnabled: Boolean = true,
    val increaseEvent: BookingAction? = null,
    val decreaseEvent: BookingAction? = null,
    val increaseAccessibilityData: AccessibilityData? = null,
    val decreaseAccessibilityData: AccessibilityData? = null,
    val accessibilityData: AccessibilityData? = null,
)
