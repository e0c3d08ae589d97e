package app.reservation.usecase2

import app.checkin4.PostGuestData
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class SaveReservationGuest(
    private val ralbelorReservationRepository: ReservationApi,
) {
    /**
     * Only Ralbelor identifiers reach the repository; Amadeus ones fail at once with
     * UnsupportedOperationException and make no call.
     */
    suspend fun saveGuest(data: PostGuestData, isNewGuest: Boolean): TResult<Unit> =
        when (val identifier = data.reservationId) {
            /*
         * TODO: Amadeus not implemented yet
         */
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
            is ReservationID.Ralbelor -> {
                // isNewGuest chooses create versus update; the repository result is returned
                // unchanged.
                if (isNewGuest) {
                    ralbelorReservationRepository.postGuest(identifier.id, data)
                } else {
                    ralbelorReservationRepository.updateGuest(identifier.id, data)
                }
            }
        }
}
