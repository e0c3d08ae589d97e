/*
 * Carries a price text and its label, plus isFancy and priceLoading flags.
 */
package app.subscription.details

data class MyCmSubscriptionPayPriceDisplay(
    val price: String,
    val label: String,
    val isFancy: Boolean,
    val priceLoading: Boolean
)
