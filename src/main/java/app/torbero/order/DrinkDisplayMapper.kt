/*
 * Maps legacy drinks to display models whose units carry formatted prices and ordered amounts, and
 * can later overlay a new order list onto an existing display. toDrinkDisplay matches orders to
 * units by unit name only. applyOrders first narrows the orders to those whose name equals the
 * display title, then matches by unit.
 */
package app.torbero.order

import app.torbero.legacy2.TorbeRoLegacyDrink
import app.torbero.legacy2.TorbeRoLegacyDrinkUnit
import app.foodorder.DrinkDisplay
import app.foodorder.DrinkUnitDisplay
import app.foodorder.OrderItem
import pricing.PriceCurrencyMapper
import java.text.NumberFormat

class DrinkDisplayMapper(
    private val categoryListHeaderDisplayMapper: CategoryListHeaderMapper,
    private val priceCurrencyMapper: PriceCurrencyMapper
) {
    fun toDrinkDisplay(
        drink : TorbeRoLegacyDrink,
        translatedAllergens: String,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.DrinkItem>?,
        displayWithoutOrderOption: Boolean
    ) = DrinkDisplay(
        drink.internalName,
        drink.id,
        drink.name,
        categoryListHeaderDisplayMapper.toHeaderDisplay(drink.category),
        drink.description,
        translatedAllergens,
        drink.units.map { toVariantDisplay(it, priceFormatter, orders) },
        drink.isAvailableForOrder,
        displayWithoutOrderOption
    )

    private fun toVariantDisplay(
        unit: TorbeRoLegacyDrinkUnit,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.DrinkItem>?
    ): DrinkUnitDisplay {
        // Only the unit name is compared, not the drink. Null orders or no match give amount 0.
        val order = orders?.firstOrNull { it.unit == unit.name }
        val price = priceCurrencyMapper.format(unit.price, priceFormatter)
        return DrinkUnitDisplay(unit.name, price, order?.amount ?: 0)
    }

    fun applyOrders(display: DrinkDisplay, orders: List<OrderItem.DrinkItem>): DrinkDisplay {
        // If no order carries this drink's title, the display is returned unchanged, so earlier
        // amounts stay rather than reset to 0, unlike FoodDisplayMapper.applyOrder.
        val currentOrders = orders.filter { it.name == display.title }.takeIf { it.isNotEmpty() } ?: return display
        // Units without a matching order keep their current amount. For example, an order for unit
        // 0.5l updates only that unit.
        val units = display.units.map { variant ->
            val variantOrder = currentOrders.firstOrNull { it.unit == variant.title }
            variantOrder?.let {
                variant.copy(amount = it.amount)
            } ?: variant
        }
        return display.copy(units = units)
    }
}
