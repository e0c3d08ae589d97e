/*
 * Groups room features, an interaction-disable flag, room controls, media options and optional
 * cleaning options as read-only properties.
 */
package app.hotel4

import app.domain.hotel.HotelRoomControls
import app.domain.hotel.HotelRoomFeature

data class HotelRoomControlConfiguration(
    val features: List<HotelRoomFeature>,
    val disableRoomInteraction: Boolean,
    val roomControls: List<HotelRoomControls>,
    val mediaOptions: HotelRoomControlMediaOptions,
    val cleaningOptions: HouseKeepingContent?
)
