/*
 * Lists every kind of header a reservation list can show as a sealed set, so a when over
 * ReservationListHeader must cover each variant or have an else branch.
 */
package app.ui.reservation2

import app.reservation.ui2.ReservationCheckinStatusDisplay
import app.reservation.ui2.ReservationColor
import app.reservation.ui2.ReservationDisplay

sealed class ReservationListHeader {
    data class ReservationHeader(val reservationDisplay: ReservationDisplay, val style: ReservationColor) : ReservationListHeader()
    /**
     * Only this variant carries a check-in status and a nullable hotel image URL.
     */
    data class ReservationTopHeader(
        val title: String,
        val checkinStatusDisplay: ReservationCheckinStatusDisplay,
        val reservation: ReservationDisplay,
        val reservationButtonText: String,
        val style: ReservationColor,
        val hotelImageUrl: String?,
        val importHeader: String,
        val importButtonText: String
    ) : ReservationListHeader()

    /**
     * Has the same fields as NoReservationsTopHeader, so the two can only be told apart by type,
     * not by content.
     */
    data class NoUpcomingReservationTopHeader(
        val title: String,
        val subtitle: String,
        val bookingButtonText: String,
        val dividerText: String,
        val importButtonText: String
    ) : ReservationListHeader()

    /**
     * A singleton with no data, so every use is the same instance.
     */
    object EmptyHeader : ReservationListHeader()

    data class NoReservationsTopHeader(
        val title: String,
        val subtitle: String,
        val bookingButtonText: String,
        val dividerText: String,
        val importButtonText: String
    ) : ReservationListHeader()

    data class CategoryHeader(val title: String) : ReservationListHeader()
}
