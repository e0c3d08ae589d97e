/*
 * Lists the subscription invoices the payment repository returns; the call takes no filter or
 * paging argument.
 */
package app.payment3

import app.subscription.domain.SubscriptionInvoice
import app.tresult.TResult
import payment.api.PaymentApi

class GetInvoices(private val repository: PaymentApi) {
    suspend operator fun invoke(): TResult<List<SubscriptionInvoice>> {
        return repository.listInvoices()
    }
}
