/*
 * Pairs a hotel code with a unit code; both may be null.
 */
package com.ralretia.app.base_app.shared_data.room_control.model.availability

data class RoomControlAvailabilityEntity(
    val HotelCode: String?,
    val UnitCode: String?,
)
