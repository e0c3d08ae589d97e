/*
 * Availability outcomes; isNoRoomsStatus counts only the four NO_ROOMS_ values as no rooms.
 */
package app.checkin4

enum class RoomAvailability {
    AVAILABLE,
    NO_ROOMS_WIFI,
    NO_ROOMS_IN_HOTEL,
    NO_ROOMS_NEAR_HOTEL,
    NO_ROOMS_ANYWHERE,
    NOT_ENOUGH_ROOMS_NEAR_HOTEL,
}
