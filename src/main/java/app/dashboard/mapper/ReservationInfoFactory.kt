package app.dashboard.mapper

import app.checkin4.Reservation
import app.convenience.model.ReservationNavigationAction

class ReservationInfoFactory {

    /**
     * A null reservation makes both derived values null.
     */
    fun create(
        reservation: Reservation?,
        hotelCode: String?,
        outlet: String?,
        room: String?,
        table: String?,
        canCharge: Boolean
    ): ReservationNavigationAction {
        // The hotel code is only passed on as first argument while the guest is in house
        val curating = reservation?.takeIf { it.status == Reservation.ReservationStatus.IN_HOUSE }?.let { hotelCode }
        // The hotel code is still passed unconditionally as the second argument, whatever the
        // reservation status.
        val entering = reservation?.identifier
        return ReservationNavigationAction.DeeplinkTorbeRoOrder(
            curating,
            hotelCode,
            room,
            table,
            outlet,
            entering,
            canCharge
        )
    }

}
