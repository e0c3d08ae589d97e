package app.checkin3

import app.checkin5.ReservationCheckinRepository
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CheckinStateClearer(
    private val stateRepository: ReservationCheckinRepository,
) {

    suspend fun clearState(
        reservationId: ReservationID,
    ) {
        // The repository is keyed by ID, not by the ReservationID itself.
        stateRepository.clearCheckinState(reservationId.ID)
    }
}
