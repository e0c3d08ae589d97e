/*
 * Deletes a guest from a Ralbelor reservation through the reservation API and then clears that
 * API's cache. Amadeus reservations get back a Failure holding UnsupportedOperationException, and
 * nothing is thrown.
 */
package app.reservation.usecase2

import app.checkin4.PostGuestData
import app.reservation.api.ReservationApi
import app.tresult.TResult
import app.tresult.onSuccess
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class DeleteGuest(
    private val ralbelorReservationRepository: ReservationApi
) {
    suspend fun deleteGuest(data: PostGuestData): TResult<Unit> {
        return when (val reservationId = data.reservationId) {
            is ReservationID.Ralbelor -> ralbelorReservationRepository.deleteGuest(reservationId.id)
                .onSuccess {
                    // Runs only after a successful delete, so a failed delete leaves the cache as
                    // it was.
                    ralbelorReservationRepository.clearCache()
                }

            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
        }
    }
}
