/*
 * Cancels the subscription with the given id; a successful result carries only Unit.
 */
package app.payment3

import app.tresult.TResult
import payment.api.PaymentApi

class CancelSubscription(private val repository: PaymentApi) {
    suspend operator fun invoke(subscriptionId: String): TResult<Unit> {
        return repository.cancelSubscription(subscriptionId)
    }
}
