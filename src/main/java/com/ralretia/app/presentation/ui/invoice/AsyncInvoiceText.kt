/*
 * Loader that builds an InvoiceText by passing its stored error key to the supplied suspending
 * source and wrapping the returned string.
 */
package com.ralretia.app.presentation.ui.invoice

import app.async.DataSourceLoader

data class AsyncInvoiceText(
    private val error: String
) : DataSourceLoader<InvoiceFragment.InvoiceText> {

    override suspend fun fetch(
        source: suspend (String) -> String
    ): InvoiceFragment.InvoiceText =
        InvoiceFragment.InvoiceText(
            source(error)
        )

    override fun toString(): String =
        "Generated_comcitizenmapppresentationuiinvoiceInvoiceFragmentInvoiceText(error=$error)"
}
