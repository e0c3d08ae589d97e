/*
 * Builds the outlet-picker display for a legacy hotel menu from its two order menus and a
 * translated title.
 */
package elbebex

import app.torbero.legacy2.TorbeRoLegacyHotelMenuInfo
import app.torbero.display.TorbeRoLegacyElbeBexDisplay
import app.translation.InstantTranslate

class TorbeRoLegacyElbeBexDisplayMapper(private val translate: InstantTranslate) {
    /**
     * Returns null unless both order menus are present. Because translate suspends, this must run
     * in a coroutine.
     */
    suspend fun map(menu: TorbeRoLegacyHotelMenuInfo): TorbeRoLegacyElbeBexDisplay? {
        val cloudOrderMenu = menu.cloudOrderMenu ?: return null
        val canteenOrderMenu = menu.canteenOrderMenu ?: return null

        return TorbeRoLegacyElbeBexDisplay(
            hotelName = menu.hotelDetails.hotel.hotelName,
            title = translate("callelio.pick_outlet.title"),
            canteenTitle = cloudOrderMenu.outletTitle,
            canteenSubtitle = cloudOrderMenu.outletSubtitle,
            canteenImageUrl = cloudOrderMenu.outletImageUrl,
            cloudTitle = canteenOrderMenu.outletTitle,
            cloudSubtitle = canteenOrderMenu.outletSubtitle,
            cloudImageUrl = canteenOrderMenu.outletImageUrl
        )
    }

    companion object
}
