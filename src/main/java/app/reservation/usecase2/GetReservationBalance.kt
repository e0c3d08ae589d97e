package app.reservation.usecase2

import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.reservation.api.PaymentService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetReservationBalance(
    private val ralbelorBalanceRepository: PaymentService,
) {

    /**
     * Only Ralbelor reservations have a balance source; Amadeus ones always fail with
     * UnsupportedOperationException. The when has no else, so a new ReservationID subtype needs a
     * branch here.
     */
    suspend fun getBalance(
        reservation: ReservationDetails,
    ): TResult<ReservationDetailedBalance> = when (reservation.reservation.identifier) {
        is ReservationID.Ralbelor -> ralbelorBalanceRepository.getDetailedBalance(reservation)
        is ReservationID.Amadeus -> TResult.failure(UnsupportedOperationException())
    }
}
