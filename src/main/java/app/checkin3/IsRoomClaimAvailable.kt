/*
 * Decides whether a guest may claim a room for a reservation and, if not, which rule blocked it.
 * getResultData checks guest relation, status, check-in time, room count and existing assignment
 * in order, then accepts via hotel Wi-Fi, in-hotel or near location, or the check-in-from-anywhere
 * rule. Time, distance and Wi-Fi are looked up before any rule is tested, so each call makes those
 * lookups even when an early rule rejects. The outcome and those inputs come back as
 * RoomClaimResultData.
 */
package app.checkin3

import app.booking.options.LocationProximity
import app.checkin.usecase.IsCheckInFromAnywhereAllowed
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.isGuest
import app.config.AppConstantKeysUseCase
import app.convenience4.GetDistanceToHotel
import app.hotel4.CheckinOption
import app.hotel4.HotelDetails
import app.tresult.getOrNull
import wifi.ConnectedToHotelWiFi

class IsRoomClaimAvailable(
    private val isAfterEarlyCheckinTime: IsAfterEarlyCheckinTime,
    private val getDistanceToHotel: GetDistanceToHotel,
    private val connectedToHotelWiFi: ConnectedToHotelWiFi,
    private val isCheckInFromAnywhereAllowed: IsCheckInFromAnywhereAllowed,
    private val isAfterAirportEarlyCheckinTime: IsAfterAirportEarlyCheckinTime,
    private val getAppConfigConstants: AppConstantKeysUseCase
) {
    /**
     * The four AVAILABLE_ values are the ones isAvailable treats as claimable; each other value
     * names the first rule that failed.
     */
    enum class ClaimAvailability {
        AVAILABLE_WIFI,
        AVAILABLE_NEAR,
        AVAILABLE_IN_HOTEL,
        AVAILABLE_ANYWHERE,
        NOT_AVAILABLE_LOCATION_ERROR,
        NOT_AVAILABLE_LOCATION_TO_FAR,
        NOT_AVAILABLE_ALREADY_CLAIMED,
        NOT_AVAILABLE_DUPLICATE_GUESTS,
        NOT_AVAILABLE_WRONG_STATUS,
        NOT_AVAILABLE_WRONG_TIME,
        NOT_AVAILABLE_NOT_GUEST,
    }

    /**
     * Holds the chosen outcome with the inputs behind it; checkinAnywhere is true only when the
     * last fallback branch ran and allowed it.
     */
    data class RoomClaimResultData(
        val result: ClaimAvailability,
        val isAfterEarlyCheckinTime: Boolean,
        val distaceToHotel: LocationProximity,
        val connectedToWifi: Boolean,
        val checkinAnywhere: Boolean
    )

    /**
     * Reservations with the early check-in extra are checked against the airport early check-in
     * time instead of the normal one.
     */
    private suspend fun isAfterCheckinTime(canCheckinEarlyEarly: Boolean, reservation: ReservationDetails) =
        if (canCheckinEarlyEarly)
            isAfterAirportEarlyCheckinTime(reservation)
        else
            isAfterEarlyCheckinTime(reservation)

    /**
     * Wi-Fi counts only when the hotel offers ON_HOTEL_WIFI check-in; a failed or empty lookup
     * means not connected.
     */
    private suspend fun wifiCheck(hotel: HotelDetails): Boolean =
        if (!hotel.checkInOutConfiguration.checkinOptions.contains(CheckinOption.ON_HOTEL_WIFI))
            false
        else
            connectedToHotelWiFi(hotel.hotel.hotelCode).getOrNull() ?: false

    suspend fun getResultData(reservationDetails: ReservationDetails, assignedRoom: String?): RoomClaimResultData {
        val reservation = reservationDetails.reservation
        val hasEarlyCheckin = reservationDetails.chosenExtras.any { it.type == ReservationExtra.ExtraType.EARLY_CHECKIN }

        val isAfterCheckin = isAfterCheckinTime(hasEarlyCheckin, reservationDetails)
        val alreadyClaimed = assignedRoom != null || reservationDetails.assignedRoom != null

        val distance = getDistanceToHotel(reservationDetails.hotelDetails.hotel)
        val connectedToWifi = wifiCheck(reservationDetails.hotelDetails)
        val keys = getAppConfigConstants.fetchAppConstants().getOrNull()
        var checkinAnywhere = false
        // The first matching branch wins; for example, a guest on hotel Wi-Fi with
        // numberOfRoomsForUser = 2 gets NOT_AVAILABLE_DUPLICATE_GUESTS, not AVAILABLE_WIFI.
        val result = when {
            !reservation.guestRelation.isGuest -> ClaimAvailability.NOT_AVAILABLE_NOT_GUEST
            reservation.status != Reservation.ReservationStatus.RESERVED -> ClaimAvailability.NOT_AVAILABLE_WRONG_STATUS
            !isAfterCheckin -> ClaimAvailability.NOT_AVAILABLE_WRONG_TIME
            // A null room count passes; only counts above one reject.
            reservationDetails.reservation.numberOfRoomsForUser.let { it != null && it > 1} -> ClaimAvailability.NOT_AVAILABLE_DUPLICATE_GUESTS
            alreadyClaimed -> ClaimAvailability.NOT_AVAILABLE_ALREADY_CLAIMED
            connectedToWifi -> ClaimAvailability.AVAILABLE_WIFI
            distance == LocationProximity.IN_HOTEL -> ClaimAvailability.AVAILABLE_IN_HOTEL
            distance == LocationProximity.NEAR_HOTEL -> ClaimAvailability.AVAILABLE_NEAR
            else -> {
                // Queried only when Wi-Fi and location both fail; a failed lookup counts as not
                // allowed.
                checkinAnywhere = isCheckInFromAnywhereAllowed(reservationDetails).getOrNull() ?: false
                if (checkinAnywhere)
                    ClaimAvailability.AVAILABLE_ANYWHERE
                else {
                    if (distance == LocationProximity.LOCATION_UNAVAILABLE)
                        ClaimAvailability.NOT_AVAILABLE_LOCATION_ERROR
                    else
                        ClaimAvailability.NOT_AVAILABLE_LOCATION_TO_FAR
                }
            }
        }

        return RoomClaimResultData(result, isAfterCheckin, distance, connectedToWifi, checkinAnywhere)
    }
}
