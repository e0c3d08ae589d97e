/*
 * Holds display text for one invoice card, each value paired with its label, plus a status colour
 * and billed-on and download buttons.
 */
package billing.invoices

data class InvoiceBoxDisplay(
    val id: String,
    val numberLabel: String,
    val number: String,
    val billedOnLabel: String,
    val billedOn: InvoicesButtonDisplay,
    val dueOnLabel: String,
    val dueOn: String,
    val statusLabel: String,
    val statusColor: Long,
    val status: String,
    val totalLabel: String,
    val total: String,
    val download: InvoicesButtonDisplay,
)
