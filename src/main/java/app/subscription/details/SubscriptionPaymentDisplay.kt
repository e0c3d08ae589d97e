/*
 * Describes the payment section. The method is an aliased AnnotatedString, and both it and the
 * edit button may be null.
 */
package app.subscription.details

import androidx.compose.ui.text.AnnotatedString as PaymentMethod

data class SubscriptionPaymentDisplay(
    val header: String,
    val method: PaymentMethod?,
    val loadingDropIn: Boolean,
    val editButton: SubscriptionButton?
)
