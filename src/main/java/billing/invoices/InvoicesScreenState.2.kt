package billing.invoices

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

/**
 * Screen state for the Invoices detail screen.
 */
sealed class InvoicesScreenState {
    /**
     * Loading state with placeholder UI data.
     */
    data class Loading(
        val placeholderData: Data
    ) : InvoicesScreenState()

    /**
     * Content state for the invoices detail screen.
     * @param backButtonAccessibilityData Accessibility metadata for the back button.
     * @param title Screen title.
     * @param invoiceAddress Invoice address block data, or null when unavailable.
     * @param invoices List of invoice boxes.
     */
    data class Data(
        val backButtonAccessibilityData: AccessibilityData? = null,
        val title: String,
        val invoiceAddress: SubscriptionInvoiceAddressDisplay?,
        val invoices: List<SubscriptionInvoiceBoxDisplay>
    ) : InvoicesScreenState()

    /**
     * Error state for the invoices detail screen.
     * @param errorDisplay Full screen error UI data.
     */
    data class Error(
        val errorDisplay: FullScreenErrorDisplay
    ) : InvoicesScreenState()
}
