/*
 * Turns a list of food and drink order items into the display strings for an order total. map
 * splits the items by type, prices food and drinks separately against the menu, and adds the two
 * price breakdowns. It then formats the total, an optional excluded-tax line and a translated
 * item-count label. It returns null when no item has a non-zero amount.
 */
package app.torbero.order

import app.torbero.legacy2.TorbeRoLegacyMenu
import app.foodorder.OrderItem
import app.foodorder.OrderPriceDisplay
import app.pricing.PriceBreakdown
import app.pricing.PriceCalculator
import app.translation.InstantTranslate
import pricing.PriceCurrencyMapper
import java.text.NumberFormat
import kotlin.math.abs

class TorbeRoLegacyOrderDisplayMapper(
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val priceCalculator: PriceCalculator,
    private val translate: InstantTranslate,
) {
    suspend fun map(
        menu: TorbeRoLegacyMenu,
        priceFormatter: NumberFormat,
        orders: List<OrderItem>
    ): OrderPriceDisplay?  {

        val foodItems = orders.filterIsInstance<OrderItem.FoodItem>()
        val drinkItems = orders.filterIsInstance<OrderItem.DrinkItem>()

        // Any non-zero amount, even a negative one, makes the order non-empty; for example,
        // amounts of 0 and 0 give null.
        val empty = foodItems.none { it.amount != 0 } && drinkItems.none { it.amount != 0 }

        if (empty) return null

        val priceOptions = sumOptionPrices(menu = menu, orders = foodItems)
        val priceItems = sumItemPrices(menu = menu, orders = drinkItems)
        val price = priceOptions + priceItems

        val priceFormatted = formatPrice(price, priceFormatter)

        val priceExcludedTaxFormatted = formatExcludedTax(price, priceFormatter)

        // Counts every item's amount, including items that found no menu entry and so added
        // nothing to the price.
        val itemCount = foodItems.sumOf { it.amount } + drinkItems.sumOf { it.amount }

        val itemCountFormatted = formatItemCount(itemCount)

        return OrderPriceDisplay(
            price = priceFormatted,
            withoutTax = priceExcludedTaxFormatted,
            orderButton = itemCountFormatted
        )

    }

    private fun sumItemPrices(menu: TorbeRoLegacyMenu, orders: List<OrderItem.DrinkItem>): PriceBreakdown {
        // The early return skips the lookup for an empty list.
        if (orders.isEmpty()) return PriceBreakdown(0.0, 0.0)
        // Drinks match on name alone and the first match wins; orders without a matching drink are
        // dropped before pricing.
        return orders.mapNotNull { order ->
            val drink = menu.drinks.firstOrNull { it.name == order.name }
            drink?.let { it to order }
        }.map { (drink, order) ->
            priceCalculator.calculateDrinkPrice(drink, menu.priceIncludedTax, order) * order.amount
        }.fold(PriceBreakdown(0.0, 0.0), PriceBreakdown::plus)
    }

    private fun sumOptionPrices(menu: TorbeRoLegacyMenu, orders: List<OrderItem.FoodItem>): PriceBreakdown {
        if (orders.isEmpty()) return PriceBreakdown(0.0, 0.0)
        // Food matches on both name and description; the first match is used, and unmatched orders
        // add nothing to the sum.
        return orders.mapNotNull { order ->
            val food = menu.food.firstOrNull { it.name == order.name && it.description == order.description }
            food?.let { it to order }
        }.map { (food, order) ->
            priceCalculator.calculateFoodPrice(food, menu.priceIncludedTax) * order.amount
        }.fold(PriceBreakdown(0.0, 0.0)) { a, b -> a + b }
    }

    private fun formatPrice(price: PriceBreakdown, priceFormatter: NumberFormat): String {
        return priceCurrencyMapper.format(price.total, priceFormatter)
    }

    private suspend fun formatExcludedTax(price: PriceBreakdown, priceFormatter: NumberFormat): String? {
        // The line shows the price part of the breakdown, not the total; for example, a tax of
        // 0.0005 is under the 0.001 threshold and yields null.
        val realPrice =  priceCurrencyMapper.format(price.price, priceFormatter)
        // the excluded tax line is only shown when there is a non-zero tax
        val hasExcludedTax = abs(price.tax) > 0.001
        if (!hasExcludedTax) return null
        return translate.invoke(
            key = "callelio.order.excluded_tax",
            "[TAX]" to realPrice,
        )
    }

    private suspend fun formatItemCount(items: Int): String {
        // A count of exactly 1 selects the singular key; any other count, such as 2, selects
        // plural, and [ITEMS] is replaced by the number.
        return translate.invoke(
            key = "callelio.order.order_item.${if (items == 1) "singular" else "plural"}",
            "[ITEMS]" to items.toString()
        )
    }

    companion object
}
