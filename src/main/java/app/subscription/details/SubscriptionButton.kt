/*
 * Button text paired with the SubscriptionDetailsAction it carries.
 */
package app.subscription.details

data class SubscriptionButton(
    val text: String,
    val event: SubscriptionDetailsAction,
)
