package app.torbero.switching

import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo
import app.torbero.legacy2.TorbeRoLegacyMenuInfo
import app.hotel4.HotelDetails

/**
 * Pairs the legacy menus with the given hotel; canteenOrderMenu fills the canteenOrderMenu field.
 */
fun TorbeRoLegacyMenuInfo.toSwitchInfo(hotel: HotelDetails): TorbeRoLegacyHotelMenuInfo = TorbeRoLegacyHotelMenuInfo(
    hotelDetails = hotel,
    canteenOrderMenu = canteenOrderMenu,
    cloudOrderMenu = cloudOrderMenu,
    outletType = outletType,
)
