/*
 * Stores a country code for a reservation through the check-in repository, passing the
 * ReservationID itself rather than its ID.
 */
package app.checkin3

import app.checkin5.ReservationCheckinRepository
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class SetCountryCode(private val stateRepository: ReservationCheckinRepository) {
    suspend fun execute(reservationId: ReservationID, countryCode: String) {
        stateRepository.setCountryCode(reservationId, countryCode)
    }
}
