package app.subscription.details

import app.text.style.PaymentMethod

/**
 * method and editButton may be null. loadingDropIn marks whether the Drop-in is still loading.
 */
data class SubscriptionPaymentDisplay(
    val header: String,
    val method: PaymentMethod?,
    val loadingDropIn: Boolean,
    val editButton: SubscriptionButton?
)
