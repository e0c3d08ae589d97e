/*
 * Decides whether a guest may start check-in for a reservation, and why, as one
 * CheckinAvailability value. canStartCheckin first fetches the distance to the hotel, the blocked
 * hotel codes from app config and the check-in-from-anywhere result. It then walks an ordered
 * chain of rules in which the first match wins. roomCheckVci and wifiCheck are called only from
 * inside that chain, so they run only when every earlier rule has failed to match.
 */
package app.checkin3

import app.booking.options.LocationProximity
import app.checkin.usecase.IsCheckInFromAnywhereAllowed
import app.checkin4.ReservationDetails
import app.checkin4.VciStatus
import app.common.extension.exceptionOrNull
import app.config.AppConstantKeysUseCase
import wifi.ConnectedToHotelWiFi
import app.convenience4.GetDistanceToHotel
import app.error.rooms.NoAvailableRoomsException
import app.hotel4.CheckinOption
import app.hotel4.HotelDetails
import app.reservation.usecase2.GetAssignedRoomStatus
import app.tresult.getOrElse
import app.tresult.getOrNull

class CanStartCheckin(
    private val getDistanceToHotel: GetDistanceToHotel,
    private val connectedToHotelWiFi: ConnectedToHotelWiFi,
    private val isCheckInFromAnywhereAllowed: IsCheckInFromAnywhereAllowed,
    private val getAssignedRoomStatus: GetAssignedRoomStatus,
    private val getAppConfigConstants: AppConstantKeysUseCase,
) {

    enum class CheckinAvailability {
        AVAILABLE_WIFI,
        AVAILABLE_NEAR_HOTEL,
        AVAILABLE_IN_HOTEL,
        AVAILABLE_ANYWHERE_NOT_NEAR,
        AVAILABLE_ANYWHERE_NO_LOCATION,
        AVAILABLE_ASSIGNED_ROOM,
        ASK_LOCATION_PERMISSION,
        NOT_AVAILABLE_LOCATION_TO_FAR,
        NOT_AVAILABLE_NO_ROOMS,
        NOT_AVAILABLE_NO_LOCATION,
        NOT_AVAILABLE_ROOM_NOT_VCI,
        NOT_AVAILABLE_HOTEL_CHECKIN_DISABLED,
    }

    /**
     * Returns false without asking for the room status when no room is assigned, and true only
     * when the status equals VCI.
     */
    private suspend fun roomCheckVci(reservation: ReservationDetails): Boolean {
        val assignedRoom = reservation.assignedRoom ?: return false
        return getAssignedRoomStatus.getRoomStatus(
            reservationId = reservation.reservation.identifier,
            roomNumber = assignedRoom,
        ) == VciStatus.VCI
    }

    private suspend fun wifiCheck(hotel: HotelDetails): Boolean {
        // The hotel network only counts if the hotel lists ON_HOTEL_WIFI, and the connectivity
        // check is skipped otherwise.
        if (!hotel.checkInOutConfiguration.checkinOptions.contains(CheckinOption.ON_HOTEL_WIFI)) return false

        // A failed or null connectivity result is treated as not connected.
        return connectedToHotelWiFi(hotel.hotel.hotelCode).getOrNull() ?: false
    }

    /**
     * locationPermissionResult matters only in the last two rules: when location is unavailable,
     * null gives ASK_LOCATION_PERMISSION and true or false gives NOT_AVAILABLE_NO_LOCATION.
     */
    suspend fun canStartCheckin(details: ReservationDetails, locationPermissionResult: Boolean?): CheckinAvailability {
        // All three lookups run before any rule, even when a blocked hotel returns at the first
        // check.
        val distanceToHotel = getDistanceToHotel(details.hotelDetails.hotel)
        // If the config fetch fails or has no checkInConfig, no hotel is treated as blocked.
        val disableCheckInHotelCodes = getAppConfigConstants().getOrNull()?.checkInConfig?.blockedHotels
        val checkInFromAnywhereAllowed = isCheckInFromAnywhereAllowed(details)

        return if (disableCheckInHotelCodes != null && disableCheckInHotelCodes.contains(
                details.hotelDetails.hotel.hotelCode
            )
        ) {
            CheckinAvailability.NOT_AVAILABLE_HOTEL_CHECKIN_DISABLED
        } else if (details.assignedRoom != null) {
            if (roomCheckVci(details)) {
                CheckinAvailability.AVAILABLE_ASSIGNED_ROOM
            } else {
                CheckinAvailability.NOT_AVAILABLE_ROOM_NOT_VCI
            }
        } else if (distanceToHotel == LocationProximity.IN_HOTEL) {
            CheckinAvailability.AVAILABLE_IN_HOTEL
        } else if (wifiCheck(details.hotelDetails)) {
            CheckinAvailability.AVAILABLE_WIFI
        } else if (distanceToHotel == LocationProximity.NEAR_HOTEL) {
            CheckinAvailability.AVAILABLE_NEAR_HOTEL
        } else if (checkInFromAnywhereAllowed.getOrElse { false }) {
            // Any proximity other than FAR_AWAY, for example LOCATION_UNAVAILABLE, yields
            // AVAILABLE_ANYWHERE_NO_LOCATION.
            when (distanceToHotel) {
                LocationProximity.FAR_AWAY -> CheckinAvailability.AVAILABLE_ANYWHERE_NOT_NEAR
                else -> CheckinAvailability.AVAILABLE_ANYWHERE_NO_LOCATION
            }
        } else if (checkInFromAnywhereAllowed.exceptionOrNull() is NoAvailableRoomsException) {
            CheckinAvailability.NOT_AVAILABLE_NO_ROOMS
        } else if (distanceToHotel == LocationProximity.FAR_AWAY) {
            CheckinAvailability.NOT_AVAILABLE_LOCATION_TO_FAR
        } else if (distanceToHotel == LocationProximity.LOCATION_UNAVAILABLE && locationPermissionResult == null) {
            CheckinAvailability.ASK_LOCATION_PERMISSION
        } else {
            CheckinAvailability.NOT_AVAILABLE_NO_LOCATION
        }
    }
}
