/*
 * Pairs a legacy menu with the order items placed against it.
 */
package app.torbero.legacy4

import app.foodorder.OrderItem
import app.torbero.legacy2.TorbeRoLegacyMenu

data class TorbeRoLegacyMenuWithOrder(
    val menu: TorbeRoLegacyMenu,
    val orders: List<OrderItem>
)
