/*
 * Suspends on EventSource.fetchEvents and returns its TResult list of payment cards as the call's
 * result.
 */
package app.payment

import app.events2.EventSource
import app.payment.model.PaymentCard
import app.tresult.TResult

class PaymentMethodFetcher(private val paymentRepository: EventSource) {
    suspend fun getPaymentMethods(): TResult<List<PaymentCard>> = paymentRepository.fetchEvents()
}
