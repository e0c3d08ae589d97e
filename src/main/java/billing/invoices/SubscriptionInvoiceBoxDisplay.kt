package billing.invoices

import androidx.compose.ui.graphics.Color

/**
 * Represents the invoice detail box for a single invoice.
 * @param id Invoice id.
 * @param numberLabel Label for the invoice number.
 * @param number Invoice number to display.
 * @param billedOnLabel Label for the billed on date.
 * @param billedOn Billed on date to display.
 * @param dueOnLabel Label for the due on date.
 * @param dueOn Due on date to display.
 * @param statusLabel Label for the status tag.
 * @param statusColor Status tag color.
 * @param status Status text shown to the user.
 * @param totalLabel Label for the total amount.
 * @param total Total amount text.
 * @param download The download button action.
 */
data class SubscriptionInvoiceBoxDisplay(
    val id: String,
    val numberLabel: String,
    val number: String,
    val billedOnLabel: String,
    val billedOn: String,
    val dueOnLabel: String,
    val dueOn: String,
    val statusLabel: String,
    val statusColor: Color,
    val status: String,
    val totalLabel: String,
    val total: String,
    val download: SubscriptionInvoicesButtonDisplay
)
