/*
 * Pairs a discount percentage with how many units of type it lasts.
 */
package app.subscription.domain

data class SubscriptionOfferDiscountPeriod(
    val duration: Int,
    val percentage: Int,
    val type: SubscriptionDiscountUnit,
)
