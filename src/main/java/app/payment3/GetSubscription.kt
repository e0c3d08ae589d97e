/*
 * Returns the current subscription details, which the payment repository supplies through its
 * getPaymentMethods call.
 */
package app.payment3

import app.subscription.domain.SubscriptionDetails
import app.tresult.TResult
import payment.api.PaymentApi

class GetSubscription(private val repository: PaymentApi) {
    suspend operator fun invoke(): TResult<SubscriptionDetails> {
        return repository.getPaymentMethods()
    }
}
