/*
 * Pairs a cart-wide total with per-product entries, all priced as CartPriceEntityV2.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPriceBreakdownEntityV2(
    val totalAmount: CartPriceEntityV2,
    val totalAmountPerProduct: List<CartPriceBreakdownProductEntity>
)
