package app.torbero.switching

import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo
import app.torbero.legacy2.TorbeRoLegacyMenuInfo
import app.hotel4.HotelDetails

/**
 * Pairs the legacy menus with the given hotel; canteenOrderMenu fills the canteenMenu field.
 */
fun TorbeRoLegacyMenuInfo.toSwitchInfo(hotel: HotelDetails): TorbeRoLegacyHotelMenuInfo = TorbeRoLegacyHotelMenuInfo(
    hotel = hotel,
    canteenMenu = canteenOrderMenu,
    cloudOrderMenu = cloudOrderMenu,
    outletType = outletType,
)
