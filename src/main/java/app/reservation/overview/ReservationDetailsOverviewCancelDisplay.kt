/*
 * Overview section with id "cancel", holding one primary button and a loading flag.
 */
package app.reservation.overview

data class CancelDisplay(
    val primaryAction: ReservationDetailsOverviewButtonDisplay,
    val isLoading: Boolean
) : OverviewDisplay("cancel")
