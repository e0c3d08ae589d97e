/*
 * Button display state: title, enabled flag and emitted event, plus optional error, loading and
 * accessibility data.
 */
package app.reservation.ui

import accessibility.AccessibilityData

data class AddReservationNotFoundButtonDisplay(
    val title: String,
    val enabled: Boolean,
    val event: AddReservationNotFoundEvent,

    val error: String? = null,
    val loading: Boolean = false,
    val accessibilityData: AccessibilityData? = null
)
