/*
 * Pairs optional canteen and cloud menus with an outlet type; either menu may be null.
 */
package app.torbero.legacy2

data class TorbeRoLegacyMenuInfo(
    val canteenOrderMenu: TorbeRoLegacyMenu?,
    val cloudOrderMenu: TorbeRoLegacyMenu?,
    val outletType: OutletType
)
