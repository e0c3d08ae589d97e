/*
 * Holds one extra service on a cart room as an id and code pair.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartHotelRoomsExtraServiceEntity(
    val id: String,
    val code: String
)
