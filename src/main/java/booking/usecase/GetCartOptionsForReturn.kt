/*
 * Creates payment sessions for a cart and return URL, mapping a null session list to an empty one.
 */
package booking.usecase

import app.booking.cart.BookingCartService
import app.payment.model.PaymentSession
import app.tresult.TResult
import app.tresult.map

class GetCartOptionsForReturn(
    private val repository: BookingCartService
) {
    suspend operator fun invoke(cartId: String, returnUrl: String): TResult<List<PaymentSession>> =
        repository.createPaymentSessions(cartId, returnUrl).map { it.orEmpty() }
}
