/*
 * Starts a payment session for a reservation by forwarding its raw ID, the guarantee flag and the
 * return URL to the session service.
 */
package app.reservation.usecase

import app.reservation.api.PaymentSessionService
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import payment.PaymentSession

class InitiatePaymentUseCase(private val paymentRepository: PaymentSessionService) {
    suspend fun initiatePayment(
        reservationID: ReservationID,
        isGuarentee: Boolean,
        returnUrl: String
    ): TResult<PaymentSession> {
        // Failures from the service come back unchanged inside the TResult; nothing is retried or
        // wrapped here.
        return paymentRepository.createSession(
            reservationID.ID,
            isGuarentee,
            returnUrl
        )
    }

}
