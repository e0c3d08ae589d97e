/*
 * Loads a reservation's per-day housekeeping attributes, keyed by fallbackIreckonId for Ralbelor
 * IDs and by id for the other subtype.
 */
package app.housekeeping5

import housekeeping3.HousekeepingPerDayAttribute
import app.reservation.repository.ReservationAttributesRepository
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetReservationAttributes(private val repository: ReservationAttributesRepository) {

    /**
     * The when has no else branch, so a new ReservationID subtype fails to compile here until it
     * is handled.
     */
    suspend operator fun invoke(reservationId: ReservationID): TResult<List<HousekeepingPerDayAttribute>> = when (reservationId) {
        is ReservationID.Ralbelor -> repository.fetchReservationAttributes(reservationId.fallbackIreckonId)
        is ReservationID.Amadeus -> repository.fetchReservationAttributes(reservationId.id)
    }
}
