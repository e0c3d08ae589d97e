/*
 * Closed set of events for a reservation-not-found screen, so a when over them can be exhaustive.
 */
package app.reservation.ui

sealed class AddReservationNotFoundEvent {
    data object Back : AddReservationNotFoundEvent()
    data object OpenHelp : AddReservationNotFoundEvent()
    data object OpenChat : AddReservationNotFoundEvent()
    data object Confirm : AddReservationNotFoundEvent()
    /**
     * Only these two events carry data, the text entered for code or name.
     */
    data class EnterBookingCode(val code: String) : AddReservationNotFoundEvent()
    data class EnterName(val name: String) : AddReservationNotFoundEvent()
}
