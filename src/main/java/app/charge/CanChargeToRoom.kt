package app.charge

import app.checkin4.ReservationDetails
import app.reservation.ReservationSource
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.fold
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CanChargeToRoom(
    private val getReservationDetails: GetReservationDetails,
    private val paymentRepository: ReservationSource
) {

    /**
     * Can we show "Charge to Room".
     */
    suspend fun canChargeToRoom(identifier: ReservationID): TResult<Boolean> {
        // A failed or empty lookup becomes a failure that carries the reservation ID in its
        // message.
        val details = getReservationDetails.getReservationDetails(identifier)
            .getOrNull()
            ?: return TResult.failure(IllegalStateException("Reservation not found for ${identifier.ID}"))

        return canChargeDetails(details)
    }

    suspend fun canChargeDetails(details: ReservationDetails): TResult<Boolean> {
        // This when is used as a value with no else branch, so every new ReservationID subtype
        // needs its own branch here.
        return when (details.reservation.identifier) {
            is ReservationID.Ralbelor -> TResult.success(details.isOpenForCharges())
            is ReservationID.Amadeus -> {
                val hotelCode = details.hotelDetails.hotel.hotelCode
                val segmentCode = details.segmentCode

                // For Amadeus, the reservation is fetched by hotel and segment code, and a
                // successful fetch maps to true and a failed one to false.
                paymentRepository.fetchReservation(hotelCode, segmentCode)
                    .fold(onSuccess = { TResult.success(true) }, onFailure = { TResult.success(false) })
            }
        }
    }
}
