package app.tour.model

import app.domain.hotel.HotelRoomFeature

/**
 * notAvailableText may stay null even when enabled is false.
 */
class SelectRoomViewViewDisplay (
    val enabled:Boolean,
    val viewText:String,
    val viewType:HotelRoomFeature,
    val notAvailableText:String?,
    val nextButton:SelectRoomViewButtonDisplay
)
