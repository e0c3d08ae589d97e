/*
 * Declares the invoice-flow analytics callbacks that InvoiceTracker implements, with the field
 * validity flags passed as nullable Booleans.
 */
package app.invoice

interface InvoiceTrackingListener {
    fun trackPurchaseInvoice()
    fun trackAcceptTerms()
    fun trackInvoiceContinue(
        enabled: Boolean,
        isCountryValid: Boolean?,
        isStreetValid: Boolean?,
        isZipcodeValid: Boolean?,
        isCityValid: Boolean?
    )
}
