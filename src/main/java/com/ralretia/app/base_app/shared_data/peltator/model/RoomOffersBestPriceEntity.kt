/*
 * Pairs a required hotel code with its required total amount.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class RoomOffersBestPriceEntity(
    val hotelCode: String,
    val totalAmount: RoomOffersTotalAmountEntity
)
