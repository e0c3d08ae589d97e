/*
 * Holds button text with an optional action, description and accessibility string, and
 * ButtonDisplay is a shorter alias for it.
 */
package app.reservation.overview

data class ReservationDetailsOverviewButtonDisplay(
    val text: String,
    val action: OverviewAction? = null,
    val description: String? = null,
    val accessibilityAction: String? = null
)

typealias ButtonDisplay = ReservationDetailsOverviewButtonDisplay
