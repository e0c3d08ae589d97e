/*
 * Maps legacy food to display models with a formatted price, an optional supplement and an ordered
 * amount, and re-applies an order list to an existing display. A dish carries one amount and one
 * supplement flag, found by title and description, whereas drink orders are tracked per unit.
 */
package app.torbero.order

import app.torbero.legacy2.TorbeRoLegacyFood
import app.foodorder.FoodDisplay
import app.foodorder.OrderItem
import app.foodorder.SupplementDisplay
import pricing.PriceCurrencyMapper
import java.text.NumberFormat

class FoodDisplayMapper(
    private val categoryListHeaderDisplayMapper: CategoryListHeaderMapper,
    private val priceCurrencyMapper: PriceCurrencyMapper
) {
    /**
     * A supplement display exists only when the food has a supplement. Its checked state and the
     * amount come from order, falling back to false and 0 when order or its supplements flag is
     * null.
     */
    fun toFoodDisplay(
        food : TorbeRoLegacyFood,
        translatedTypes: List<String>,
        translatedAllergens: String?,
        priceFormatter: NumberFormat,
        order: OrderItem.FoodItem?,
        displayWithoutOrderOption: Boolean
    ) = FoodDisplay(
        food.internalName,
        food.id,
        food.name,
        categoryListHeaderDisplayMapper.toHeaderDisplay(food.category),
        food.description,
        translatedTypes,
        priceCurrencyMapper.format(food.price, priceFormatter),
        translatedAllergens,
        food.supplement?.let { SupplementDisplay(it, order?.supplements ?: false) },
        order?.amount ?: 0,
        food.isAvailableForOrder,
        displayWithoutOrderOption
    )

    fun applyOrder(display: FoodDisplay, orders: List<OrderItem.FoodItem>): FoodDisplay {
        // An order must match both title and description. The first match wins, and no match
        // resets the amount to 0 and unchecks any supplement.
        val order = orders.firstOrNull { v ->
            display.title == v.name &&
                    display.description == v.description
        } ?: return display.copy(
            supplement = display.supplement?.copy(checked = false),
            amount = 0
        )
        // A matching order whose supplements flag is null unchecks the supplement, the same as
        // having no order at all.
        return display.copy(
            supplement = display.supplement?.copy(checked = order.supplements ?: false),
            amount = order.amount
        )
    }

}
