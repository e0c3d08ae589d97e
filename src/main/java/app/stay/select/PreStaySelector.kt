/*
 * Finds the upcoming stay among groups whose overall status is RESERVED, tagging the chosen guest
 * reservation PRE_STAY, or returns null when none qualify.
 */
package app.stay.select

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.checkin4.isGuest
import app.checkin4.overallStatus
import app.convenience.model.ReservationState

class PreStaySelector {

    fun select(
        overviews: List<ReservationOverview>,
    ): Pair<ReservationState, Reservation>? {
        // Takes each group's RESERVED guest reservation with the earliest check-in, then the
        // earliest across groups. On equal dates minByOrNull keeps the first seen, so input order
        // breaks ties.
        return overviews
            .filter { it.overallStatus() == Reservation.ReservationStatus.RESERVED }
            .mapNotNull { overview ->
                overview.reservations
                    .filter { it.guestRelation.isGuest }
                    .filter { it.status == Reservation.ReservationStatus.RESERVED }
                    .minByOrNull { it.checkInDateNoTime }
            }
            .minByOrNull { it.checkInDateNoTime }
            ?.let { ReservationState.PRE_STAY to it }
    }
}
