/*
 * Removes a guest from a Ralbelor reservation by sending both its inner id and the full guest data
 * to the reservation API. Amadeus reservations return an UnsupportedOperationException Failure. No
 * cache is cleared afterwards.
 */
package app.reservation.usecase2

import app.checkin4.PostGuestData
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class RemoveGuest(
    private val ralbelorReservationRepository: ReservationApi
) {
    suspend fun removeGuest(data: PostGuestData): TResult<Unit> {
        return when (val reservationId = data.reservationId) {
            is ReservationID.Ralbelor -> ralbelorReservationRepository.removeGuest(reservationId.id, data)
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
        }
    }
}
