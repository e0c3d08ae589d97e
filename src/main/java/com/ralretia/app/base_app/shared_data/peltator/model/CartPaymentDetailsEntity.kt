/*
 * Pairs a hotel code with a nullable CartPriceEntity total, unlike the rooms' CartPriceEntityV2.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartPaymentDetailsEntity(
    val hotelCode: String,
    val totalPrice: CartPriceEntity?
)
