/*
 * Bundles a cart's products with its price breakdown, both required.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartSummaryEntityV2(
    val products: CartProductsEntity,
    val priceBreakdown: CartPriceBreakdownEntityV2
)
