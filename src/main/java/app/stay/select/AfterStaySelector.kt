/*
 * Picks the most recently ended stay from groups whose overall status is HISTORY and tags it
 * AFTER_STAY, or returns null when none qualify.
 */
package app.stay.select

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.checkin4.overallStatus
import app.convenience.model.ReservationState

class AfterStaySelector {

    fun select(
        overviews: List<ReservationOverview>,
    ): Pair<ReservationState, Reservation>? {
        // Finds the latest isAfterStay check-out in each group, then the latest across groups;
        // with check-outs on the 3rd and 9th, the 9th wins. Groups with no isAfterStay reservation
        // drop out.
        return overviews
            .filter { it.overallStatus() == Reservation.ReservationStatus.HISTORY }
            .mapNotNull { overview ->
                overview.reservations
                    .filter { it.isAfterStay }
                    .maxByOrNull { it.checkOutDateNoTime }
            }
            .maxByOrNull { it.checkOutDateNoTime }
            ?.let { ReservationState.AFTER_STAY to it }
    }
}
