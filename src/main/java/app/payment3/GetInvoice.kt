/*
 * Loads a single subscription invoice by its id from the payment repository, wrapped in a TResult.
 */
package app.payment3

import app.subscription.domain.SubscriptionInvoice
import app.tresult.TResult
import payment.api.PaymentApi

class GetInvoice(private val repository: PaymentApi) {
    suspend operator fun invoke(invoiceId: String): TResult<SubscriptionInvoice> {
        return repository.getInvoice(invoiceId)
    }
}
