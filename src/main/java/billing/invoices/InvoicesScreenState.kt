package billing.invoices

import app.ui.semantics.AccessibilityData

/**
 * InvoicesContent is the only state here; updaters return other states unchanged.
 */
sealed class InvoicesScreenState {
    data class InvoicesContent(
        val backButtonAccessibilityData: AccessibilityData,
        val title: String,
        val invoiceAddress: String,
        val invoices: List<InvoiceBoxDisplay>,
    ) : InvoicesScreenState()
}
