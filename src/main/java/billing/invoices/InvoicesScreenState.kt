package billing.invoices

import app.error.model.FullScreenErrorDisplay
import accessibility.AccessibilityData

/**
 * Screen state for the Invoices detail screen; updaters return states other than InvoicesContent unchanged.
 */
sealed class InvoicesScreenState {
    /**
     * Loading state with placeholder UI data.
     */
    data class InvoicesLoadingState(
        val content: InvoicesContent
    ) : InvoicesScreenState()

    /**
     * Content state for the invoices detail screen.
     * @param backButtonAccessibilityData Accessibility metadata for the back button.
     * @param title Screen title.
     * @param invoiceAddress Invoice address block data.
     * @param invoices List of invoice boxes.
     */
    data class InvoicesContent(
        val backButtonAccessibilityData: AccessibilityData,
        val title: String,
        val invoiceAddress: SubscriptionInvoiceAddressDisplay?,
        val invoices: List<SubscriptionInvoiceBoxDisplay>,
    ) : InvoicesScreenState()

    /**
     * Error state for the invoices detail screen.
     * @param errorDisplay Full screen error UI data.
     */
    data class InvoicesErrorState(
        val errorDisplay: FullScreenErrorDisplay
    ) : InvoicesScreenState()
}
