/*
 * Wraps an InvoiceText's error key in an AsyncInvoiceText loader.
 */
package com.ralretia.app.presentation.ui.invoice

import app.async.DataSourceLoader

fun InvoiceFragment.InvoiceText.toAsync(): DataSourceLoader<InvoiceFragment.InvoiceText> = AsyncInvoiceText(error)
