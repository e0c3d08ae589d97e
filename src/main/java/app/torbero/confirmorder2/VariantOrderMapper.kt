/*
 * Builds the food lines of the order confirmation. Food entries with a positive amount are matched
 * to menu food and priced through PriceCalculator, keeping their order.
 */
package app.torbero.confirmorder2

import app.foodorder.OrderItem
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.pricing.PriceBreakdown
import app.pricing.PriceCalculator
import torbero.confirm.display.TorbeRoConfirmOrderFoodLine

class VariantOrderMapper(
    private val priceCalculator: PriceCalculator
) {
    fun map(menuWithOrders: TorbeRoLegacyMenuWithOrder): List<TorbeRoConfirmOrderFoodLine> {
        return menuWithOrders.orders
            .filterIsInstance<OrderItem.FoodItem>()
            .filter { it.amount > 0 }
            .map { orderItem ->
                val foodItem = menuWithOrders.menu.food.first {
                    // Both name and description must match, so foods that share a name are told
                    // apart by description. If nothing matches, `first` throws
                    // NoSuchElementException.
                    it.name == orderItem.name && it.description == orderItem.description
                }
                // The order item is not passed here, so the unit price depends only on the menu
                // food and the tax flag.
                val price = priceCalculator.calculateFoodPrice(
                    food = foodItem,
                    priceIncludedTax = menuWithOrders.menu.priceIncludedTax
                )
                // The total is the unit price and tax times amount; for example, 5 and 0.50 at
                // amount 2 give 10 and 1.
                TorbeRoConfirmOrderFoodLine(
                    food = foodItem,
                    order = orderItem,
                    pricePerItem = price,
                    totalPrice = PriceBreakdown(
                        price = price.price * orderItem.amount,
                        tax = price.tax * orderItem.amount,
                    )
                )
            }
    }
}
