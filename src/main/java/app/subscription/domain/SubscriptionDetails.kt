/*
 * Groups a customer with their active and inactive subscriptions and an optional payment method.
 */
package app.subscription.domain

data class SubscriptionDetails(
    val customer: SubscriptionCustomerDetails,
    val activeSubscriptions: List<Subscription>,
    val activePaymentMethod: SubscriptionPaymentDetails?,
    val inactiveSubscriptions: List<Subscription>
)
