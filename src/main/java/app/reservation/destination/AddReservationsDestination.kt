package app.reservation.destination

/**
 * The screens of the add-reservation flow. View models emit one of these as a navigation effect;
 * the flow's navigation graph registers each screen under its route. A booking that the look-up
 * does not find (ErrorRoute) goes to the not-found screen; one found whose role could not be
 * resolved (FailureRoute) goes to the pick-role screen.
 */
sealed class AddReservationsDestination(val route: String) {
    data object Home : AddReservationsDestination("add_reservation/home")
    data object Help : AddReservationsDestination("add_reservation/help")
    data object ReservationFound : AddReservationsDestination("add_reservation/found")
    data object NotFound : AddReservationsDestination("add_reservation/not_found")
    data object SuccessRoute : AddReservationsDestination("add_reservation/success")
    data object ErrorRoute : AddReservationsDestination(NotFound.route)
    data object FailureRoute : AddReservationsDestination(ReservationFound.route)
}
