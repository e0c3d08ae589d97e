/*
 * Error content made of an emoji and a description, with ErrorDisplay as a shorter alias.
 */
package app.reservation.overview

data class ReservationDetailsOverviewErrorDisplay(
    val emoji: String,
    val description: String
)

typealias ErrorDisplay = ReservationDetailsOverviewErrorDisplay
