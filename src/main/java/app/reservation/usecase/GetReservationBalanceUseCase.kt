/*
 * Fetches the payment status of one reservation by passing its raw ID and a payment reference to
 * the payment service, returning the service's result unchanged.
 */
package app.reservation.usecase

import app.checkin4.PaymentStatus
import app.reservation.api.PaymentService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class GetReservationBalanceUseCase(private val balanceRepository: PaymentService) {
    suspend fun getBalance(
        reservationId: ReservationID,
        paymentReference: String
    ): TResult<PaymentStatus?> {
        // A null status inside a success is passed on as is; the caller must handle it.
        return balanceRepository.getPaymentStatus(
            reservationId.ID,
            paymentReference
        )
    }

}
