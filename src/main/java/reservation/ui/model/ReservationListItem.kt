/*
 * Models the rows a reservation list can show as a closed set, so rendering code can handle every
 * row kind in an exhaustive when. Headers and reservation rows carry a ReservationColor style,
 * while dividers hold only their index.
 */
package reservation.ui.model

import app.reservation.ui2.ReservationColor
import app.reservation.ui2.ReservationDisplay
import com.ralretia.app.domain.reservation.model.keep.ReservationID

sealed class ReservationListItem {
    data class Header(
        val title: String,
        val reservation: ReservationDisplay,
        val style: ReservationColor
    ) : ReservationListItem()

    data class Divider(
        val index: Int
    ) : ReservationListItem()

    data class Reservation(
        val reservationId: ReservationID,
        val isReserved: Boolean,
        val title: String,
        val subtitle: String,
        val button: String,
        val style: ReservationColor
    ) : ReservationListItem()
}
