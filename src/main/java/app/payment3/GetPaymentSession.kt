/*
 * Looks up a payment session by its id through the repository's session status call and returns it
 * in a TResult.
 */
package app.payment3

import app.subscription.domain.SubscriptionPaymentSession
import app.tresult.TResult
import payment.api.PaymentApi

class GetPaymentSession(private val repository: PaymentApi) {
    suspend operator fun invoke(sessionId: String): TResult<SubscriptionPaymentSession> {
        return repository.getSessionStatus(sessionId)
    }
}
