/*
 * Carries the body of one Adyen payment session as a single string.
 */
package app.subscription.domain

data class SubscriptionPaymentAdyenSession(
    val sessionBody: String,
)
