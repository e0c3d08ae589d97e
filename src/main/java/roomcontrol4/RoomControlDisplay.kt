package roomcontrol4

import app.checkin4.ReservationDetails

/**
 * The pages built for a reservation and the index of the page to open first.
 */
data class RoomControlDisplay(
    val reservation: ReservationDetails,
    val index: Int,
    val pages: List<RoomControlItem>,
)
