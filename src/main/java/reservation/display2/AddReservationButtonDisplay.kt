/*
 * Immutable button model holding its label, enabled and loading flags, optional error text and tap
 * event.
 */
package reservation.display2

import accessibility.AccessibilityData

data class AddReservationButtonDisplay(
    val title: String,
    val enabled: Boolean,
    val event: BookingCodeEvent,
    val loading: Boolean = false,
    val error: String? = null,
    val accessibilityData: AccessibilityData? = null,
)
