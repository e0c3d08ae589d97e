/*
 * Declares a suspending fetch that yields a TResult holding a list of PaymentCard values.
 */
package app.events2

import app.payment.model.PaymentCard
import app.tresult.TResult

interface EventSource {
    suspend fun fetchEvents(): TResult<List<PaymentCard>>
}
