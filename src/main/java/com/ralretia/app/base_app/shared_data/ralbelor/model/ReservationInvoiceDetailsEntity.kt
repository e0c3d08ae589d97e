/*
 * Wraps a single pdf string that may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceDetailsEntity(
    val pdf: String?
)
