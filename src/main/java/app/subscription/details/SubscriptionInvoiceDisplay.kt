/*
 * Holds the display text and the manage button for the invoice section of a subscription.
 */
package app.subscription.details

data class SubscriptionInvoiceDisplay(
    val header: String,
    val countLabel: String,
    val address: String,
    val manageButton: SubscriptionButton
)
