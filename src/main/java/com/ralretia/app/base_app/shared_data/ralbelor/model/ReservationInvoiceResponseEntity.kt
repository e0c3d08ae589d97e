/*
 * Wraps a list of reservation invoices; the list may be empty.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceResponseEntity(
    val invoices: List<ReservationInvoiceEntity>,
)
