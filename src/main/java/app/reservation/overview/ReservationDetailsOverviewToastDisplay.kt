/*
 * Holds what a reservation overview toast shows, with an optional action.
 */
package app.reservation.overview

import app.snackbar.Emoji

data class ReservationToastDisplay(
    val title: String,
    val description: String,
    val emoji: Emoji,
    val action: OverviewAction?,
)
