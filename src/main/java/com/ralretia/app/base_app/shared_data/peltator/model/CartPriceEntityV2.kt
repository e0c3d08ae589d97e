/*
 * Holds cart gross, tax and net totals as Doubles plus a currency String.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceEntityV2(
    val totalGrossAmount: Double,
    val totalGrossAmountExcl: Double,
    val totalTaxAmount: Double,
    val totalNetAmount: Double,
    val currency: String
)
