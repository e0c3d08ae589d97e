/*
 * Returns the menu chosen by outletType; a null result means either an unmatched type or an unset
 * menu.
 */
package app.torbero.legacy2

fun TorbeRoLegacyHotelMenuInfo.selectOrderMenu(): TorbeRoLegacyMenu? {
    return when (outletType) {

        OutletType.CANTEENM -> {
            canteenOrderMenu
        }

        OutletType.CLOUDM -> {
            cloudOrderMenu
        }

        else -> {
            null
        }
    }
}
