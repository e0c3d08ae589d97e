package app.checkin3

import app.checkin5.ReservationCheckinRepository
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CheckinStatesProvider(
    private val stateRepository: ReservationCheckinRepository,
) {

    suspend fun getCheckinStates(reservationId: ReservationID): CheckinStates? {
        // The state is looked up by ID, the same key CheckinStateClearer clears.
        val id = reservationId.ID
        return stateRepository.getCheckinState(id)
    }
}
