/*
 * Input-field model with label, nullable current value, enabled flag, optional error and an
 * optional event.
 */
package reservation.display2

import accessibility.AccessibilityData

data class AddReservationEntryDisplay(
    val label: String,
    val value: String?,
    val enabled: Boolean,
    val event: BookingCodeEvent?,
    val error: String? = null,
    val accessibilityData: AccessibilityData? = null,
)
