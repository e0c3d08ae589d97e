/*
 * Four Double amounts and a nullable currency, used for cart and per-product totals.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceBreakdownTotalAmountEntity(
    val totalGrossAmount: Double,
    val totalGrossAmountExcl: Double,
    val totalTaxAmount: Double,
    val totalNetAmount: Double,
    val currency: String?,
)
