/*
 * Holds the plan chosen in the flow; all three strings are non-null.
 */
package app.subscription.details

data class SubscriptionPlanData(
    val promoCode: String,
    val currencyCode: String,
    val offerId: String
)
