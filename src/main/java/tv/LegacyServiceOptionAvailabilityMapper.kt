/*
 * Filters a reservation's selected menu order options down to the service types available now. map
 * walks the options in order and runs one check per type: room service needs the reservation
 * flagged in house, while table and pickup service each pass on a true Wi-Fi result for the hotel
 * code, or else on nearness to the hotel.
 */
package tv

import wifi.ConnectedToHotelWiFi
import app.torbero.legacy2.ServiceType
import app.torbero.legacy2.selectOrderMenu
import app.tresult.TResult
import torbero.location.IsNearInstantHotel
import app.torbero.legacy4.TorbeRoLegacyReservationMenu

class LegacyServiceOptionAvailabilityMapper(
    private val connectedToHotelWiFi: ConnectedToHotelWiFi,
    private val isNearInstantHotel: IsNearInstantHotel
) {
    private suspend fun isPickupServiceAvailable(
        menu: TorbeRoLegacyReservationMenu
    ): Boolean {

        menu.menuInfo.hotelDetails.hotel.hotelCode.let {
            val connectedToHotelWifi = connectedToHotelWiFi.isConnected(it)
            // A failed or false Wi-Fi result falls through to the location check instead of
            // returning false.
            if (connectedToHotelWifi is TResult.Success && connectedToHotelWifi.value) {
                return true
            }
        }

        return isNearInstantHotel(menu.menuInfo.hotelDetails.hotel)
    }

    private fun isRoomServiceAvailable(
        menu: TorbeRoLegacyReservationMenu
    ): Boolean {
        // A null reservationInHouse counts as not in house.
        return menu.reservationInHouse == true
    }

    private suspend fun isTableServiceAvailable(
        menu: TorbeRoLegacyReservationMenu
    ): Boolean {
        menu.menuInfo.hotelDetails.hotel.hotelCode.let {
            val connectedToHotelWifi = connectedToHotelWiFi.isConnected(it)
            if (connectedToHotelWifi is TResult.Success && connectedToHotelWifi.value) {
                return true
            }
        }
        return isNearInstantHotel(menu.menuInfo.hotelDetails.hotel)
    }

    suspend fun map(
        menu: TorbeRoLegacyReservationMenu
    ): List<ServiceType> {
        // A missing menu or null options list yields an empty list, not an error.
        val hotelMenu = menu.menuInfo.selectOrderMenu() ?: return emptyList()
        val services = hotelMenu.orderOptions ?: return emptyList()
        val result = mutableListOf<ServiceType>()
        // Output keeps the options' order, and a repeated option is checked and added again.
        services.forEach {
            when (it) {
                ServiceType.ROOM_SERVICE -> if (isRoomServiceAvailable(menu)) {
                    result.add(it)
                }

                ServiceType.TABLE_SERVICE -> if (isTableServiceAvailable(menu)) {
                    result.add(it)
                }

                ServiceType.PICKUP_SERVICE -> if (isPickupServiceAvailable(menu)) {
                    result.add(it)
                }
            }
        }
        return result
    }
}
