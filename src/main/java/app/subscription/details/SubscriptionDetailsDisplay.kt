/*
 * Bundles the subscription details text for display, pairing most values with their own label.
 * Values for next payment, end date, payment method and cancel button are nullable and may be
 * absent.
 */
package app.subscription.details

data class SubscriptionDetailsDisplay(
    val header: String,
    val statusLabel: String,
    val status: String,
    val nextPaymentLabel: String,
    val nextPayment: String?,
    val startDateLabel: String,
    val startDate: String,
    val endDateLabel: String,
    val endDate: String?,
    val renewalLabel: String,
    val renewal: String,
    val accountHeader: String,
    val invoices: SubscriptionInvoiceDisplay,
    val paymentMethod: SubscriptionPaymentDisplay?,
    val cancelButton: SubscriptionButton?
)
