/*
 * Holds a cart room's room type as a non-null id and code.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartHotelRoomsRoomTypeEntity(
    val roomTypeId: String,
    val roomTypeCode: String
)
