/*
 * Starts a checkout and returns the payment session the repository creates, given the URL to
 * return to afterwards.
 */
package app.payment3

import app.subscription.domain.SubscriptionPaymentAdyenSession
import app.tresult.TResult
import payment.api.PaymentApi

class CreateCheckoutSession(private val repository: PaymentApi) {
    suspend operator fun invoke(returnUrl: String): TResult<SubscriptionPaymentAdyenSession> {
        return repository.startCheckout(returnUrl)
    }
}
