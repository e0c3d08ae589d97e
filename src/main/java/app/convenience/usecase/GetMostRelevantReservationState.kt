/*
 * Reduces a list of reservation overviews to one state plus an optional reservation by asking
 * three selectors in priority order: in-house, then upcoming, then after-stay. The first non-null
 * pick wins. If none gives one, the result is NO_UPCOMING_RESERVATIONS with no reservation. The
 * public invoke wraps this in safeRunAsync to return a TResult.
 */
package app.convenience.usecase

import app.checkin4.Reservation
import app.checkin4.ReservationOverview
import app.convenience.model.ReservationState
import app.stay.select.AfterStaySelector
import app.stay.select.InHouseSelector
import app.stay.select.PreStaySelector
import app.tresult.TResult
import app.tresult.safeRunAsync

class GetMostRelevantReservationState(
    private val getAfterStayReservation: AfterStaySelector,
    private val getMostCurrentReservation: InHouseSelector,
    private val getUpcomingReservation: PreStaySelector,
) {
    suspend operator fun invoke(
        reservations: List<ReservationOverview>,
    ): TResult<Pair<ReservationState, Reservation?>> {
        return TResult.safeRunAsync {
           reservations.mostRelevantReservationState()
        }
    }

    private fun List<ReservationOverview>.mostRelevantReservationState(): Pair<ReservationState, Reservation?> {
        // An in-house match beats an upcoming one even when both exist in the list; note that
        // getMostCurrentReservation is the InHouseSelector.
        return getMostCurrentReservation.select(this)
            ?: getUpcomingReservation.select(this)
            ?: getAfterStayReservation.select(this)
            ?: (ReservationState.NO_UPCOMING_RESERVATIONS to null)
    }
}
