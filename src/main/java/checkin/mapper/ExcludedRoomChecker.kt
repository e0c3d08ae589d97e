/*
 * Reports whether any room with a numeric number lies outside all excluded ranges. Rooms with
 * non-numeric numbers are skipped, and if no room remains the result is false.
 */
package checkin.mapper

import app.domain.hotel.HotelRoom

class ExcludedRoomChecker {

    fun hasRoomsOutsideExclusion(hotelRooms: List<HotelRoom>, excludedRooms: List<IntRange>): Boolean {
        return hotelRooms
            .mapNotNull { it.number.toIntOrNull() }
            .filter { roomNumber ->
                excludedRooms.none { it.contains(roomNumber) }
            }.isNotEmpty()
    }
}
