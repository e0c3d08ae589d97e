/*
 * Groups a cart's products as a non-null list of hotel room entities.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CartProductsEntity(
    val hotelRooms: List<CartHotelRoomsEntity>
)
