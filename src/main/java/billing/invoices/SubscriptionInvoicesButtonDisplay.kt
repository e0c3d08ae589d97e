package billing.invoices

import accessibility.AccessibilityData

/**
 * Represents a button action in the invoices UI.
 * @param label The button text.
 * @param event The event emitted when the button is pressed.
 * @param loading True while the button action is in progress.
 * @param accessibilityData Optional accessibility metadata.
 */
data class SubscriptionInvoicesButtonDisplay(
    val label: String,
    val event: InvoiceEvent,
    val loading: Boolean = false,
    val accessibilityData: AccessibilityData? = null
)
