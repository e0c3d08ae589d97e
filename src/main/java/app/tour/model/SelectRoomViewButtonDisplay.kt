package app.tour.model

import accessibility.AccessibilityData

/**
 * event is nullable, so a button may carry no ViewAction.
 */
data class SelectRoomViewButtonDisplay(
    val title: String,
    val enabled: Boolean,
    val event: ViewAction?,
    val accessibilityData: AccessibilityData?
)
