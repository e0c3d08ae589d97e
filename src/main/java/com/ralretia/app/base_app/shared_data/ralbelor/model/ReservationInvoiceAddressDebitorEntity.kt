/*
 * Groups name, email, a nested address, a company and a personal tax id; every field, nested
 * objects included, is nullable.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceAddressDebitorEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val address: ReservationInvoiceAddressAddressEntity?,
    val company: ReservationInvoiceCompanyEntity?,
    val personalTaxId: String?
)
