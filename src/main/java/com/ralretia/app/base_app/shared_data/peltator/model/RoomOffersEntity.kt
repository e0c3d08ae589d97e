/*
 * Wraps one required best price entry for a set of room offers.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class RoomOffersEntity(
    val bestPrice: RoomOffersBestPriceEntity
)
