/*
 * Turns subscription-screen actions (currency selection, promo application and continuing from the
 * overview) into tracker button-click events. Each event carries a "details" string, and the
 * continue event also carries the amount under "value".
 */
package meldetro

import app.analytics.Tracker
import app.subscription.domain.DiscountType
import app.subscription.domain.SubscriptionOffer

class CmplusTracker(private val tracker: Tracker) : MeldeTroListener {
    override fun selectCurrency(currencyCode: String) {
        tracker.trackButtonClick(
            "cmplus_select_currency",
            mapOf("details" to currencyCode),
        )
    }

    override fun applyPromo(discount: SubscriptionOffer?) {
        // A null offer and NO_DISCOUNT both report "none". Both percentage types report the first
        // currency's percentage, so 20 gives "20 discount percentage". A trial reports the first
        // currency's trial, so 3 gives "3 months". If there is no first currency, String.format
        // prints "null" in its place.
        val details = when (discount?.discountType) {
            null, DiscountType.NO_DISCOUNT -> "none"
            DiscountType.PERCENTAGE_DISCOUNT, DiscountType.PERCENTAGE_DISCOUNT_PERIOD -> {
                val discountPercentage = discount.currencies.firstOrNull()?.discount?.percentage
                String.format("%s discount percentage", discountPercentage)
            }
            DiscountType.TRIAL_DISCOUNT -> String.format(
                "%s months",
                discount.currencies.firstOrNull()?.trial,
            )
        }

        tracker.trackButtonClick(
            "cmplus_apply_promo",
            mapOf("details" to details),
        )

    }

    /**
     * Currency "EUR" with promo "  " gives details "EUR|null".
     */
    override fun overviewContinue(currencyCode: String, promo: String?, amount: String) {
        // A blank promo is reported as "null".
        tracker.trackButtonClick(
            "cmplus_overview_continue",
            mapOf(
                "details" to "$currencyCode|${promo?.takeIf { it.isNotBlank() } ?: "null"}",
                "value" to amount,
            ),
        )
    }
}
