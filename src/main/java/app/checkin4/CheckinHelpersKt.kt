/*
 * Helpers that turn check-in data into decisions: a numeric step code from CheckinStatesData, and
 * whether a RoomAvailability means no rooms.
 */
package app.checkin4

import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState

/**
 * With a previous reservation the result is 2 if the primary guest's passport state is NOT_NEEDED,
 * else 4. Without one it is 5 or 6 by the same test.
 */
fun CheckinStatesData.getCheckinStepCode(): Int {
    return when {
        previousReservation != null && checkinStates.passportStatePrimaryGuest == CheckinStatesState.NOT_NEEDED -> 2
        previousReservation != null && checkinStates.passportStatePrimaryGuest != CheckinStatesState.NOT_NEEDED -> 4
        checkinStates.passportStatePrimaryGuest == CheckinStatesState.NOT_NEEDED -> 5
        else -> 6
    }
}


/**
 * AVAILABLE and NOT_ENOUGH_ROOMS_NEAR_HOTEL fall to false.
 */
fun RoomAvailability.isNoRoomsStatus() = when (this) {
    RoomAvailability.NO_ROOMS_ANYWHERE,
    RoomAvailability.NO_ROOMS_WIFI,
    RoomAvailability.NO_ROOMS_IN_HOTEL,
    RoomAvailability.NO_ROOMS_NEAR_HOTEL -> true
    else -> false
}
