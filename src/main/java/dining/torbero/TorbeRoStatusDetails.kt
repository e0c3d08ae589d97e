/*
 * Pairs a TorbeRoBasket with a TorbeRoMenu as one value.
 */
package dining.torbero

data class TorbeRoStatusDetails(
    val basket: TorbeRoBasket,
    val outletMenu: TorbeRoMenu
)
