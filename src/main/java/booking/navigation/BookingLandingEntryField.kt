/*
 * Describes an entry field: a label, nullable content, and optional error text, action and
 * accessibility data.
 */
package booking.navigation

import accessibility.AccessibilityData

data class BookingLandingEntryField(
    val label: String,
    val content: String?,
    val error: String? = null,
    val event: BookingAction? = null,
    val accessibilityData: AccessibilityData? = null,
)
