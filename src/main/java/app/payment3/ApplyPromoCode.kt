/*
 * Asks the payment repository for a subscription offer, using a promo code that may be left null.
 */
package app.payment3

import app.subscription.domain.SubscriptionOffer
import app.tresult.TResult
import payment.api.PaymentApi

class ApplyPromoCode(private val repository: PaymentApi) {
    suspend operator fun invoke(promoCode: String? = null): TResult<SubscriptionOffer> {
        return repository.applyPromoCode(promoCode)
    }
}
