/*
 * Holds a company name and tax ID, both non-null, unlike ReservationInvoiceCompanyEntity.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceFolioAddressDebitorCompanyRequestEntity(
    val name: String,
    val taxId: String
)
