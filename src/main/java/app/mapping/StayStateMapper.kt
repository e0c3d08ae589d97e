/*
 * Turns a stay-state key into a ReservationState by exact, case-sensitive match. Any unrecognised
 * key yields null, so callers must handle a missing state.
 */
package app.mapping

import app.convenience.model.ReservationState

class StayStateMapper {

    fun mapStayState(entity: String): ReservationState? = when (entity) {
        "preStay" -> ReservationState.PRE_STAY
        "nonLoginVersion" -> ReservationState.NON_LOGIN
        "fallback" -> ReservationState.FALLBACK
        "noUpcomingBooking" -> ReservationState.NO_UPCOMING_RESERVATIONS
        "afterStay" -> ReservationState.AFTER_STAY
        "inhouse" -> ReservationState.IN_HOUSE
        else -> null
    }
}
