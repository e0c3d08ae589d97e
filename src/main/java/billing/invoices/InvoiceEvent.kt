package billing.invoices

/**
 * Events emitted by the Invoices detail screen UI.
 */
sealed class InvoiceEvent {
    /**
     * Back button tap.
     */
    data object Back : InvoiceEvent()

    /**
     * Edit address action.
     */
    data object EditAddress : InvoiceEvent()

    /**
     * Download invoice action.
     * @param id Invoice id.
     */
    data class Download(
        val id: String
    ) : InvoiceEvent()
}
