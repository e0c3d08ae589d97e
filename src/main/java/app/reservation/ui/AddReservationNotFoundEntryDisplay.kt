/*
 * Input field display state; value and event may be null, and error and accessibility default to
 * null.
 */
package app.reservation.ui

import accessibility.AccessibilityData

data class AddReservationNotFoundEntryDisplay(
    val label: String,
    val value: String?,
    val enabled: Boolean,
    val event: AddReservationNotFoundEvent?,

    val error: String? = null,
    val accessibilityData: AccessibilityData? = null
)
