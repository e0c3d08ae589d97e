/*
 * Describes an invoice button: its label, tap event, loading flag and accessibility data.
 */
package billing.invoices

import accessibility.AccessibilityData

data class InvoicesButtonDisplay(
    val label: String,
    val event: InvoiceEvent,
    val loading: Boolean,
    val accessibilityData: AccessibilityData,
)
