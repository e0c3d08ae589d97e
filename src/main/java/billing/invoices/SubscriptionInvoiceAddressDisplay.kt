package billing.invoices

/**
 * Models the invoice address block.
 * @param header The section header text.
 * @param street The street address text.
 * @param city The city text.
 * @param country The country text.
 * @param edit The optional edit button action (may be null).
 */
data class SubscriptionInvoiceAddressDisplay(
    val header: String,
    val street: String,
    val city: String,
    val country: String,
    val edit: SubscriptionInvoicesButtonDisplay?
)
