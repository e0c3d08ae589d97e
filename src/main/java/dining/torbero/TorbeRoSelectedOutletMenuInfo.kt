/*
 * Bundles the chosen outlet's menu with hotel details, service availability, and optional room,
 * table and reservation ids.
 */
package dining.torbero

import app.hotel4.HotelDetails

/**
 * allServices and availableServices are separate inputs; Boolean flags cover deeplink entry,
 * view-only, room charging, nearness.
 */
data class TorbeRoSelectedOutletMenuInfo(
    val hotelDetails: HotelDetails,
    val outletMenu: TorbeRoMenu,
    val allServices: Map<ServiceType, ServiceAvailability>,
    val availableServices: List<ServiceType>,
    val roomNumber: String?,
    val tableNumber: String?,
    val fromDeeplink: Boolean,
    val viewOnly: Boolean,
    val chargeToRoomAvailable: Boolean,
    val isNearToHotel: Boolean,
    val reservationId: String?
) {
}
