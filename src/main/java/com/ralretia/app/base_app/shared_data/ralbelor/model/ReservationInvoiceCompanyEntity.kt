/*
 * Holds a company name and tax ID, and either may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationInvoiceCompanyEntity(
    val name: String?,
    val taxId: String?
)
