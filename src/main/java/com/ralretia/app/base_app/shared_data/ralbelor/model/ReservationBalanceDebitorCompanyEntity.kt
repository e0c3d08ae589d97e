/*
 * A debitor's company details: a name and tax ID, both nullable.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceDebitorCompanyEntity(
    val name: String?,
    val taxId: String?
)
