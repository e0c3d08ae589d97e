/*
 * Gives a trial length as a count of type units, with no percentage.
 */
package app.subscription.domain

data class SubscriptionOfferTrialPeriod(
    val duration: Int,
    val type: SubscriptionDiscountUnit,
)
