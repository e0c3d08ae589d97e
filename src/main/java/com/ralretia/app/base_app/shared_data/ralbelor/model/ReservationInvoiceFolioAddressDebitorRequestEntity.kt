/*
 * Carries one debitor's name, email, reference, personal tax id and address for a folio address
 * request; company may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceFolioAddressDebitorRequestEntity(
    val email: String,
    val firstName: String,
    val lastName: String,
    val reference: String,
    val personalTaxId: String,
    val address: ReservationInvoiceFolioAddressDebitorAddressRequestEntity,
    val company: ReservationInvoiceFolioAddressDebitorCompanyRequestEntity?,
)
