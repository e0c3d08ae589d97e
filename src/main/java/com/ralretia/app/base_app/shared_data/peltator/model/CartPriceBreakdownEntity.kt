/*
 * Pairs one cart-wide total with a list of per-product totals.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceBreakdownEntity(
    val totalAmount: CartPriceBreakdownTotalAmountEntity,
    val totalAmountPerProduct: List<CartPriceBreakdownTotalAmountPerProductEntity>
)
