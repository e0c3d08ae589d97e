/*
 * Ties an invoice ID to a reservation code, and only pdf may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceEntity (
    val id: String,
    val reservationCode: String,
    val pdf: String?)
