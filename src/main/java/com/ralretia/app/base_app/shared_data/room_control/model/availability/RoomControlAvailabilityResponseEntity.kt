package com.ralretia.app.base_app.shared_data.room_control.model.availability

import com.google.gson.annotations.SerializedName

/**
 * The gateway's availability reply: the room's codes, or, without them, a status code.
 */
data class RoomControlAvailabilityResponseEntity(
    @SerializedName("Data")
    val entity: RoomControlAvailabilityEntity?,
    @SerializedName("StatusCode")
    val message: Int,
)
