/*
 * Value holder pairing a UI event with a label and nullable accessibility data; being a data
 * class, it compares by these three fields.
 */
package app.checkin6

import accessibility.AccessibilityData

data class AddReservationSuccessButtonDisplay(
    val event: UiEvent,
    val label: String,
    val accessibilityData: AccessibilityData?
)
