package app.privavan

import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class PrivaVanRequired(private val getReservation: GetReservationDetails) {
    suspend fun isPrivaVanRequired(reservationId: ReservationID): TResult<Boolean> {
        // The requirement comes from the hotel's country flag, the same for every guest and
        // reservation there.
        return getReservation.getReservationDetails(reservationId).mapOrForward { reservationDetails ->
            success(reservationDetails.hotelDetails.country.privaVanRequired)
        }
    }
}
