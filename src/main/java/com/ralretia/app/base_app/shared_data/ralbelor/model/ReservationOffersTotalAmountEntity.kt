/*
 * Holds gross, tax and net totals; the excluded gross and the currency may be null.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationOffersTotalAmountEntity(
    val totalGrossAmount: Double,
    val totalGrossAmountExcl: Double?,
    val totalTaxAmount: Double,
    val totalNetAmount: Double,
    val currency: String?
)
