/*
 * Holds gross, gross-excluded, tax and net totals as nullable doubles, plus an optional currency
 * string.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class RoomOffersTotalAmountEntity(
    val totalGrossAmount: Double?,
    val totalGrossAmountExcl: Double?,
    val totalTaxAmount: Double?,
    val totalNetAmount: Double?,
    val currency: String?
)
