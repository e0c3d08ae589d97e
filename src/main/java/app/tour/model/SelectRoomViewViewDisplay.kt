package app.tour.model

import app.domain.hotel.HotelRoomFeature

/**
 * Each view holds its own nextButton display next to its HotelRoomFeature.
 * notAvailableText may stay null even when enabled is false.
 */
data class SelectRoomViewViewDisplay(
    val enabled: Boolean,
    val viewText: String,
    val viewType: HotelRoomFeature,
    val notAvailableText: String?,
    val nextButton: SelectRoomViewButtonDisplay
)
