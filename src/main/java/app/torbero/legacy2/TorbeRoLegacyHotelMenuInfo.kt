/*
 * Hotel details with two optional menus, where outletType decides which menu selectOrderMenu
 * returns.
 */
package app.torbero.legacy2

import app.hotel4.HotelDetails

data class TorbeRoLegacyHotelMenuInfo(
    val hotelDetails: HotelDetails,
    val canteenOrderMenu: TorbeRoLegacyMenu?,
    val cloudOrderMenu: TorbeRoLegacyMenu?,
    val outletType: OutletType
)
