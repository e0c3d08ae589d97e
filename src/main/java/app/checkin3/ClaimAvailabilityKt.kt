/*
 * Maps each claim outcome to whether the room may be claimed; the when has no else, so any new
 * constant must be added here.
 */
package app.checkin3

import app.checkin3.IsRoomClaimAvailable.ClaimAvailability.*

fun IsRoomClaimAvailable.ClaimAvailability.isAvailable() = when (this) {
    AVAILABLE_WIFI, AVAILABLE_NEAR, AVAILABLE_IN_HOTEL, AVAILABLE_ANYWHERE -> true
    NOT_AVAILABLE_LOCATION_ERROR, NOT_AVAILABLE_LOCATION_TO_FAR, NOT_AVAILABLE_ALREADY_CLAIMED, NOT_AVAILABLE_DUPLICATE_GUESTS
        , NOT_AVAILABLE_WRONG_STATUS, NOT_AVAILABLE_WRONG_TIME, NOT_AVAILABLE_NOT_GUEST -> false
}
