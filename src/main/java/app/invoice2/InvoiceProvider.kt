package app.invoice2

import app.theme2.AppColors2
import billing.invoices.InvoiceAddressDisplay
import billing.invoices.InvoiceBoxDisplay
import billing.invoices.InvoiceEvent
import billing.invoices.InvoicesButtonDisplay
import billing.invoices.InvoicesScreenState

/**
 * Fixed sample content for the invoices screen. Every field is a literal, so the output is
 * identical on every call.
 */
object InvoiceProvider {
    fun buildInvoice(): InvoicesScreenState.InvoicesContent {
        return InvoicesScreenState.InvoicesContent(
            title = "invoices",
            invoiceAddress = InvoiceAddressDisplay(
                title = "invoice address",
                addressLine1 = "123 road",
                addressLine2 = "Amsterdam",
                addressLine3 = "The Netherlands",
                editButton = InvoicesButtonDisplay(
                    text = "edit",
                    event = InvoiceEvent.EditAddressEvent
                )
            ),
            invoices = buildList {
                // The range 0..4 is inclusive and yields five boxes. Keys run "0" to "4", and
                // header values run "00000" to "00004".
                for (i in 0..4) {
                    add(
                        InvoiceBoxDisplay(
                            key = i.toString(),
                            header = "number",
                            headerValue = "0000$i",
                            invoicedOnKey = "billed on",
                            invoicedOnValue = "Jan 19, 2022",
                            validUntilOnKey = "due on",
                            validUntilOnValue = "Jan 19, 2022",
                            status = "status",
                            color = AppColors2.palette5,
                            statusValue = "paid",
                            totalKey = "total",
                            totalValue = "$10.00",
                            downloadButton = InvoicesButtonDisplay(
                                text = "download",
                                event = InvoiceEvent.DownloadEvent(i.toString())
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Wraps the same sample content in the loading state.
     */
    fun buildInvoiceState(): InvoicesScreenState.InvoicesLoadingState {
        return InvoicesScreenState.InvoicesLoadingState(buildInvoice())
    }
}
