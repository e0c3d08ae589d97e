package app.reservation.display

/**
 * Shared by both the review button and the error banner of BellaRoCalendarDisplay.
 */
data class BellaRoCalendarButtonDisplay(
    val enabled: Boolean,
    val visible: Boolean,
    val loading: Boolean,
    val clickable: Boolean,
    val text: String,
)
