/*
 * Groups a cart's id, shopper, product list, payment details and price breakdown into one
 * immutable value.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartEntity(
    val id: String,
    val shopper: CartShopperEntity,
    val products: List<CartProductEntity>,
    val paymentDetails: CartPaymentDetailsEntity,
    val priceBreakdown: CartPriceBreakdownEntity
)
