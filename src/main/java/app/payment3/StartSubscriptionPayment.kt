/*
 * Checks out a subscription cart with the payment repository, passing the return URL along. It
 * returns either the resulting payment session or the failure.
 */
package app.payment3

import app.payment.model.PaymentSession
import app.tresult.TResult
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequest
import payment.api.PaymentApi

class StartSubscriptionPayment(private val repository: PaymentApi) {
    suspend operator fun invoke(subscriptionCart: CartRequest, returnUrl: String): TResult<PaymentSession> {
        return repository.checkoutSubscriptionCart(subscriptionCart, returnUrl)
    }
}
