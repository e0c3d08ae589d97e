/*
 * Returns a guest reservation in IN_HOUSE status, tagged IN_HOUSE, from the first group whose
 * overall status is IN_HOUSE and that holds one; otherwise null.
 */
package app.stay.select

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.checkin4.isGuest
import app.checkin4.overallStatus
import app.convenience.model.ReservationState

class InHouseSelector {

    fun select(
        overviews: List<ReservationOverview>,
    ): Pair<ReservationState, Reservation>? {
        // No dates are compared here, so list order alone decides which reservation wins, both
        // within a group and across groups.
        return overviews
            .filter { it.overallStatus() == Reservation.ReservationStatus.IN_HOUSE }
            .mapNotNull { overview ->
                overview.reservations
                    .filter { it.guestRelation.isGuest }
                    .firstOrNull { it.status == Reservation.ReservationStatus.IN_HOUSE }
            }
            .firstOrNull()
            ?.let { ReservationState.IN_HOUSE to it }
    }
}
