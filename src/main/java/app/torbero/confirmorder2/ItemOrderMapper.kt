/*
 * Builds the drink lines of the order confirmation. Drink entries with a positive amount are
 * matched to menu drinks and priced through PriceCalculator, in the order they appear in the
 * order.
 */
package app.torbero.confirmorder2

import app.foodorder.OrderItem
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.pricing.PriceBreakdown
import app.pricing.PriceCalculator
import torbero.confirm.display.TorbeRoConfirmOrderDrinkLine

class ItemOrderMapper(
    private val priceCalculator: PriceCalculator
) {
    fun map(menuWithOrders: TorbeRoLegacyMenuWithOrder): List<TorbeRoConfirmOrderDrinkLine> {
        // Drinks are matched by name only. `first` throws NoSuchElementException when no menu
        // drink has that name, and if names repeat, the first one wins.
        return menuWithOrders.orders
            .filterIsInstance<OrderItem.DrinkItem>()
            .filter { it.amount > 0 }
            .map { orderItem ->
                val drinkItem = menuWithOrders.menu.drinks.first { it.name == orderItem.name }
                val price = priceCalculator.calculateDrinkPrice(
                    drink = drinkItem,
                    priceIncludedTax = menuWithOrders.menu.priceIncludedTax,
                    order = orderItem
                )
                // Totals scale the unit price and tax by amount; for example, 4 and 0.40 at amount
                // 3 give 12 and 1.20.
                TorbeRoConfirmOrderDrinkLine(
                    drink = drinkItem,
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
