package app.privavan

import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.tresult.map
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class PrivaVanRequired(private val getReservation: GetReservationDetails) {
    suspend fun isPrivaVanRequired(reservationId: ReservationID): TResult<Boolean> {
        // The requirement comes from the hotel's check-in configuration, the same for every guest
        // and reservation there.
        return getReservation.getReservationDetails(reservationId).map { reservationDetails ->
            reservationDetails.hotelDetails.checkInOutConfiguration.identityDocumentVerificationRequired
        }
    }
}
