/*
 * Callbacks for currency selection, promo application and continuing from the overview in a
 * subscription flow.
 */
package meldetro

import app.subscription.domain.SubscriptionOffer

interface MeldeTroListener {
    fun selectCurrency(currencyCode: String)
    fun applyPromo(discount: SubscriptionOffer?)
    fun overviewContinue(currencyCode: String, promo: String?, amount: String)
}
