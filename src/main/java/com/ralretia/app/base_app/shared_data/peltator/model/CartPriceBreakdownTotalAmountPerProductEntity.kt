/*
 * One per-product entry of CartPriceBreakdownEntity; unlike the V2 entry, it has no productId.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceBreakdownTotalAmountPerProductEntity(
    val productType: String,
    val productCode: String,
    val quantity: Int,
    val totalAmount: CartPriceBreakdownTotalAmountEntity
)
