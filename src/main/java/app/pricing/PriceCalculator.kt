/*
 * Builds a PriceBreakdown for a legacy drink or food, pricing a drink by its ordered unit and
 * adding tax only when prices exclude it.
 */
package app.pricing

import app.torbero.legacy2.TorbeRoLegacyDrink
import app.torbero.legacy2.TorbeRoLegacyFood
import app.foodorder.OrderItem

class PriceCalculator {
    fun calculateDrinkPrice(drink: TorbeRoLegacyDrink, priceIncludedTax: Boolean, order: OrderItem.DrinkItem): PriceBreakdown {
        // Without a chosen unit, the drink's first unit sets the price
        val unit = if (order.unit == null) {
            drink.units.first()
        } else {
            // Throws NoSuchElementException if no unit matches the ordered name.
            drink.units.first { it.name == order.unit }
        }
        val price = unit.price
        // Tax is a percentage of the price: 20 on a price of 5.0 gives about 1.0.
        val tax = if (priceIncludedTax) 0.0 else (drink.tax / 100f * price)
        return PriceBreakdown(price, tax)
    }

    fun calculateFoodPrice(food: TorbeRoLegacyFood, priceIncludedTax: Boolean): PriceBreakdown {
        val price = food.price
        val tax = if (priceIncludedTax) 0.0 else (food.tax / 100f * price)
        return PriceBreakdown(price, tax)
    }
}
