/*
 * Pairs a drink with its order item and both its per-item and line-total price breakdowns.
 */
package torbero.confirm.display

import app.torbero.legacy2.TorbeRoLegacyDrink
import app.foodorder.OrderItem
import app.pricing.PriceBreakdown

data class TorbeRoConfirmOrderDrinkLine(
    val drink: TorbeRoLegacyDrink,
    val order: OrderItem.DrinkItem,
    val pricePerItem: PriceBreakdown,
    val totalPrice: PriceBreakdown
)
