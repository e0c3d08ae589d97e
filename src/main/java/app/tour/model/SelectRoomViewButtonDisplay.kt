package app.tour.model

import accessibility.AccessibilityData

/**
 * event is nullable, so a button may carry no ViewAction.
 * A button keeps its event even when disabled; enabled alone marks it unusable.
 */
data class SelectRoomViewButtonDisplay(
    val title: String,
    val enabled: Boolean,
    val event: ViewAction?,
    val accessibilityData: AccessibilityData?
)
