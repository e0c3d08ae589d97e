/*
 * Models the three states an invoice screen can be in: content with its texts and a button click
 * handler, a full-screen error, or loading.
 */
package invoice.state

import app.error.model.FullScreenErrorDisplay
import app.loading.LoadingDisplay

sealed class InvoiceState {
    data class Content(
        val title: String,
        val roomNumber: String,
        val cardTitle: String,
        val cardDescription: String,
        val invoiceButtonText: String,
        val onInvoiceButtonClicked: () -> Unit
    ) : InvoiceState()

    data class Error(val errorDisplay: FullScreenErrorDisplay) : InvoiceState()

    data class Loading(val loadingDisplay: LoadingDisplay) : InvoiceState()
}
