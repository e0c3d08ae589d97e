/*
 * Writes a reservation's per-day housekeeping attributes, the counterpart of
 * GetReservationAttributes. It chooses the same key for each ReservationID subtype, so reads and
 * writes use the same repository key.
 */
package app.housekeeping5

import housekeeping3.HousekeepingPerDayAttribute
import app.reservation.repository.ReservationAttributesRepository
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class SetReservationAttributes(private val repository: ReservationAttributesRepository) {
    /**
     * The repository's TResult is returned unchanged.
     */
    suspend operator fun invoke(reservationId: ReservationID, attributes: List<HousekeepingPerDayAttribute>): TResult<Unit> = when (reservationId) {
        is ReservationID.Ralbelor -> repository.updateReservationAttributes(reservationId.fallbackIreckonId, attributes)
        is ReservationID.Amadeus -> repository.updateReservationAttributes(reservationId.id, attributes)
    }
}
