/*
 * Loads a reservation's extras. A Ralbelor identifier sends the whole details object to the
 * reservation API, not only the id. An Amadeus identifier yields a Failure with
 * UnsupportedOperationException instead of a thrown exception.
 */
package app.reservation.usecase2

import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.reservation.api.ReservationApi
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetReservationItems(
    private val ralbelorReservationRepository: ReservationApi
) {
    suspend fun getReservationItems(reservationDetails: ReservationDetails): TResult<List<ReservationExtra>> {
        return when (reservationDetails.reservation.identifier) {
            is ReservationID.Ralbelor -> ralbelorReservationRepository.getReservationItems(reservationDetails)
            is ReservationID.Amadeus -> TResult.Failure(UnsupportedOperationException())
        }
    }
}
