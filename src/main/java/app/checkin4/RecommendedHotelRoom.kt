/*
 * Pairs a hotel room with the reason it was recommended.
 */
package app.checkin4

import app.domain.hotel.HotelRoom

data class RecommendedHotelRoom(
    val room: HotelRoom,
    val reason: RecommendedRoomReason,
)
