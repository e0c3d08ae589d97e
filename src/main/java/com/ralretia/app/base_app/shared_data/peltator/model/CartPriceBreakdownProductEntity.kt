/*
 * One per-product entry of CartPriceBreakdownEntityV2, carrying productId beside type, code,
 * quantity and total.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceBreakdownProductEntity(
    val productType: String,
    val productId: String,
    val productCode: String,
    val quantity: Int,
    val totalAmount: CartPriceEntityV2
)
