/*
 * Records a new check-in state for a reservation by passing its raw ID and the state to the
 * check-in repository.
 */
package app.checkin3

import app.checkin5.ReservationCheckinRepository
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class SetCheckinState(private val stateRepository: ReservationCheckinRepository) {
    suspend fun execute(reservationId: ReservationID, state: CheckinStates) {
        stateRepository.updateCheckinState(reservationId.ID, state)
    }
}
