/*
 * Pairs a food with its order item and both its per-item and line-total price breakdowns.
 */
package torbero.confirm.display

import app.torbero.legacy2.TorbeRoLegacyFood
import app.foodorder.OrderItem
import app.pricing.PriceBreakdown

data class TorbeRoConfirmOrderFoodLine(
    val food: TorbeRoLegacyFood,
    val order: OrderItem.FoodItem,
    val pricePerItem: PriceBreakdown,
    val totalPrice: PriceBreakdown
)
