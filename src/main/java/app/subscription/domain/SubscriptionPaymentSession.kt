/*
 * Pairs a payment session id with its SubscriptionPaymentStatus.
 */
package app.subscription.domain

data class SubscriptionPaymentSession(
    val sessionId: String,
    val status: SubscriptionPaymentStatus,
)
