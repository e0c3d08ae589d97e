/*
 * Returns the stored check-in token, which may be null, passing the whole ReservationID to the
 * repository.
 */
package app.checkin3

import app.checkin5.ReservationCheckinRepository
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CheckinStateKeyProvider(
    private val stateRepository: ReservationCheckinRepository,
) {

    suspend fun getReservationKey(reservationId: ReservationID): String? {
        return stateRepository.getCheckinToken(reservationId)
    }
}
