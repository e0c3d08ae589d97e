package app.torbero.legacy4

import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo

/**
 * reservationInHouse is nullable, so an unknown value stays distinct from false.
 */
data class TorbeRoLegacyReservationMenu(
    val menuInfo: TorbeRoLegacyHotelMenuInfo,
    val fromDeeplink: Boolean,
    val tableNumber: String?,
    val roomNumber: String?,
    //indicates if reservation is in house
    val reservationInHouse: Boolean?
)
