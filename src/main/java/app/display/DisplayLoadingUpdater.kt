/*
 * Returns a copy of the invoices screen state with the loading flag on one invoice's download
 * button set.
 */
package app.display

import billing.invoices.InvoicesScreenState

class DisplayLoadingUpdater {
    /**
     * Only InvoicesContent is changed, so loading and error states come back as the same object.
     * Every invoice whose id matches gets the flag, and the others are kept as they are.
     */
    fun withRoomLoading(display: InvoicesScreenState, id: String, loading: Boolean): InvoicesScreenState =
        when (display) {
            is InvoicesScreenState.InvoicesContent ->
                display.copy(
                    invoices = display.invoices.map { invoice ->
                        if (invoice.id == id) {
                            invoice.copy(
                                download = invoice.download.copy(loading = loading),
                            )
                        } else {
                            invoice
                        }
                    },
                )
            else -> display
        }
}
