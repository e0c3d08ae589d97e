/*
 * Creates a payment session for a reservation from a guarantee flag and a return URL.
 */
package app.reservation.api

import app.tresult.TResult
import payment.PaymentSession

interface PaymentSessionService {
    suspend fun createSession(
        reservationId: String,
        isGuarentee: Boolean,
        returnUrl: String
    ): TResult<PaymentSession>
}
