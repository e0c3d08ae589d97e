/*
 * Builds an invoices screen state from hard-coded text, with one address box and five invoice
 * rows, all dated the same and marked paid. buildInvoice assembles the content, and
 * buildInvoiceState wraps that content in the loading state. Each call creates new objects and
 * nothing is cached.
 */
package app.invoice2

import app.theme2.AppPalette
import accessibility.AccessibilityData
import billing.invoices.InvoiceEvent
import billing.invoices.InvoicesScreenState
import billing.invoices.SubscriptionInvoiceAddressDisplay
import billing.invoices.SubscriptionInvoiceBoxDisplay
import billing.invoices.SubscriptionInvoicesButtonDisplay

object InvoiceProvider {
    fun buildInvoice(): InvoicesScreenState.InvoicesContent {
        return InvoicesScreenState.InvoicesContent(
            backButtonAccessibilityData = AccessibilityData(label = "back", action = "back"),
            title = "invoices",
            invoiceAddress = SubscriptionInvoiceAddressDisplay(
                header = "invoice address",
                street = "123 road",
                city = "Amsterdam",
                country = "The Netherlands",
                edit = SubscriptionInvoicesButtonDisplay(
                    label = "edit",
                    event = InvoiceEvent.EditAddress
                )
            ),
            invoices = buildList {
                // The range 0..4 is inclusive, so five rows result. The index i sets each row's
                // id, its number (i = 3 gives "00003") and the id carried by its download event.
                for (i in 0..4) {
                    add(
                        SubscriptionInvoiceBoxDisplay(
                            id = i.toString(),
                            numberLabel = "number",
                            number = "0000$i",
                            billedOnLabel = "billed on",
                            billedOn = "Jan 19, 2022",
                            dueOnLabel = "due on",
                            dueOn = "Jan 19, 2022",
                            statusLabel = "status",
                            statusColor = AppPalette.palette5,
                            status = "paid",
                            totalLabel = "total",
                            total = "$10.00",
                            download = SubscriptionInvoicesButtonDisplay(
                                label = "download",
                                event = InvoiceEvent.Download(i.toString())
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Wraps freshly built full content rather than an empty state, so the loading state also
     * carries the address and the five rows.
     */
    fun buildInvoiceState(): InvoicesScreenState.InvoicesLoadingState {
        return InvoicesScreenState.InvoicesLoadingState(buildInvoice())
    }
}
