/*
 * Turns a legacy outlet menu, the guest's current orders and a filter selection into a menu
 * display with titled food and drink lists and an order summary. mapCreate builds every entry
 * fresh, translating allergens and food types and matching orders to items by name. mapUpdate
 * keeps the previous display's header and reuses existing entries by id, only reapplying orders,
 * and builds just the items that are new. Both translation caches live as long as the mapper and
 * are shared by every call, so each raw allergen or type is looked up at most once per instance.
 */
package app.torbero.order

import app.torbero.legacy2.TorbeRoLegacyDrink
import app.torbero.legacy2.TorbeRoLegacyFood
import app.torbero.legacy2.TorbeRoLegacyMenu
import app.torbero.legacy4.ServiceType
import app.foodorder.DrinkDisplay
import app.foodorder.TorbeRoMenuDisplay
import app.foodorder.FoodDisplay
import app.foodorder.OrderItem
import app.hotel4.Hotel
import pricing.PriceCurrencyMapper
import app.translation.InstantTranslate
import torbero.filter.FilterSelection
import java.text.NumberFormat

class TorbeRoLegacyOrderMenuDisplayMapper(
    private val foodMapper: FoodDisplayMapper,
    private val drinkMapper: DrinkDisplayMapper,
    private val orderMapper: TorbeRoLegacyOrderDisplayMapper,
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val translate: InstantTranslate
) {
    /**
     * Keyed by the raw allergen string and never cleared, so a result is reused across every later
     * mapCreate and mapUpdate call on this instance.
     */
    private val translatedAllergens = mutableMapOf<String, String>()
    private val translatedTypes = mutableMapOf<String, String>()

    /**
     * For allergen "gluten" the lookup key is "callelio.allergens.gluten". If translate returns
     * that key unchanged, the plain "gluten" is shown and cached, so that allergen is never looked
     * up again.
     */
    private suspend fun getTranslatedAllergen(allergen: String): String {
        return translatedAllergens[allergen] ?: run {
            val key = "callelio.allergens.$allergen"
            val translated = translate(key)
            // A missing translation comes back as the key itself
            val x = if (translated == key) allergen else translated
            translatedAllergens[allergen] = x
            x
        }
    }

    /**
     * A null type yields null, which the mapNotNull in mapCreateFoodItem drops, so food types
     * never contain null.
     */
    private suspend fun getTranslatedType(type: String?): String? {
        if (type == null)
            return null

        return translatedTypes[type] ?: run {
            val key = "callelio.type.$type"
            val translated = translate(key)
            // A missing translation comes back as the key itself
            val x = if (translated == key) type else translated
            translatedTypes[type] = x
            x
        }
    }

    private suspend fun mapCreateDrink(
        menuDrinkItem: TorbeRoLegacyDrink,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.DrinkItem>,
        displayWithoutOrderOption: Boolean
    ): DrinkDisplay {
        // joinToString uses its default ", " separator, so allergens ["milk", "nuts"] become one
        // string such as "Milk, Nuts" once translated.
        val allergens = menuDrinkItem.allergens.map { getTranslatedAllergen(it) }.joinToString()
        // Every drink order with the same name is passed on, whereas food keeps only the first
        // matching order.
        val filteredOrders = orders.filter { x -> x.name == menuDrinkItem.name }
        return drinkMapper.toDrinkDisplay(
            menuDrinkItem,
            allergens,
            priceFormatter,
            filteredOrders,
            displayWithoutOrderOption
        )
    }

    private suspend fun mapCreateDrinks(
        menuDrinks: List<TorbeRoLegacyDrink>,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.DrinkItem>,
        filters: FilterSelection,
        displayWithoutOrderOption: Boolean
    ): List<DrinkDisplay> {
        // An item is dropped only when it is unavailable and the filter asks to exclude such
        // items; otherwise unavailable drinks are still listed.
        return menuDrinks.mapNotNull { x ->
            if (!x.isAvailableForOrder && filters.excludeUnavailableForOrder) {
                null
            } else {
                mapCreateDrink(x, priceFormatter, orders, displayWithoutOrderOption)
            }
        }
    }

    private suspend fun mapCreateFood(
        menuFood: List<TorbeRoLegacyFood>,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.FoodItem>,
        filters: FilterSelection,
        displayWithoutOrderOption: Boolean,
    ): List<FoodDisplay> {
        return menuFood.mapNotNull { x ->
            if (!x.isAvailableForOrder && filters.excludeUnavailableForOrder) {
                null
            } else {
                mapCreateFoodItem(x, priceFormatter, orders, displayWithoutOrderOption)
            }
        }
    }

    private suspend fun mapCreateFoodItem(
        menuFoodItem: TorbeRoLegacyFood,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.FoodItem>,
        displayWithoutOrderOption: Boolean
    ): FoodDisplay {
        val types = menuFoodItem.types.mapNotNull { getTranslatedType(it) }
        val allergens = menuFoodItem.allergens.map { getTranslatedAllergen(it) }.joinToString()
        // Orders are matched to food by name here, while mapUpdateFood matches previous display
        // entries by id.
        val order = orders.firstOrNull { x -> x.name == menuFoodItem.name }
        return foodMapper.toFoodDisplay(
            menuFoodItem,
            types,
            allergens,
            priceFormatter,
            order,
            displayWithoutOrderOption
        )
    }

    /**
     * The when covers each ServiceType case, and the room and table titles pass a
     * placeholder-to-value pair to translate.
     */
    private suspend fun getOrderTitle(orderOption: ServiceType): String {
        return when (orderOption) {
            is ServiceType.RoomServiceType ->
                translate(
                    key = "callelio.order.title.room",
                    args = arrayOf("[ROOM_NUMBER]" to orderOption.roomNumber)
                )
            is ServiceType.TableServiceType ->
                translate(
                    key = "callelio.order.title.table",
                    args = arrayOf("[TABLE_NUMBER]" to orderOption.tableNumber)
                )
            ServiceType.PickupServiceType ->
                translate(
                    key = "callelio.order.title.pickup"
                )
            ServiceType.NoServiceType ->
                translate(
                    key = "callelio.order.title.menu_only"
                )
        }
    }

    private suspend fun mapUpdateDrinks(
        previousDisplay: TorbeRoMenuDisplay,
        menuDrink: List<TorbeRoLegacyDrink>,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.DrinkItem>,
        filters: FilterSelection
    ): List<DrinkDisplay> {
        return menuDrink.mapNotNull { drinkItem ->
            if (!drinkItem.isAvailableForOrder && filters.excludeUnavailableForOrder) {
                null
            } else {
                // An existing entry with the same id only gets the new orders applied, so its
                // allergens, price text and other fields stay as previously built. priceFormatter
                // and the previous display's without-order flag are used only when the drink is
                // new.
                previousDisplay.drinks.firstOrNull { it.id == drinkItem.id }
                    ?.let { drinkMapper.applyOrders(it, orders) }
                    ?: mapCreateDrink(drinkItem, priceFormatter, orders, previousDisplay.isDisplayFullMenuWithoutOrderOption)
            }
        }
    }

    private suspend fun mapUpdateFood(
        previousDisplay: TorbeRoMenuDisplay,
        menuFood: List<TorbeRoLegacyFood>,
        priceFormatter: NumberFormat,
        orders: List<OrderItem.FoodItem>,
        filters: FilterSelection
    ): List<FoodDisplay> {
        return menuFood.mapNotNull { foodItem ->
            if (!foodItem.isAvailableForOrder && filters.excludeUnavailableForOrder) {
                null
            } else {
                // Food follows the same reuse rule as drinks, with foodMapper.applyOrder receiving
                // the full food order list for the reused entry.
                previousDisplay.food.firstOrNull { it.id == foodItem.id }
                    ?.let { foodMapper.applyOrder(it, orders) }
                    ?: mapCreateFoodItem(foodItem, priceFormatter, orders, previousDisplay.isDisplayFullMenuWithoutOrderOption)
            }
        }
    }

    /**
     * Builds a complete display from scratch: every item is translated and formatted, and the
     * header comes from the selected service type and the hotel.
     */
    suspend fun mapCreate(
        hotel: Hotel,
        selectedOrderOption: ServiceType?,
        menu: TorbeRoLegacyMenu,
        currencyCode: String,
        orders: List<OrderItem>,
        filters: FilterSelection
    ): TorbeRoMenuDisplay {
        val priceFormatter =
            priceCurrencyMapper.numberFormat(currencyCode)
        // True only for NoServiceType; a null selection gives false and, on the next line, an
        // empty title.
        val displayWithoutOrderOption = (selectedOrderOption == ServiceType.NoServiceType)
        val title = selectedOrderOption?.let { getOrderTitle(it) } ?: ""
        // Orders are split by subtype for the item lists, but orderMapper still receives the
        // unsplit order list.
        val foodItemOrders = orders.mapNotNull { it as? OrderItem.FoodItem }
        val foodItems = mapCreateFood(
            menu.food,
            priceFormatter,
            foodItemOrders,
            filters,
            displayWithoutOrderOption
        )
        val drinkItemOrders = orders.mapNotNull { it as? OrderItem.DrinkItem }
        val drinks = mapCreateDrinks(
            menu.drinks,
            priceFormatter,
            drinkItemOrders,
            filters,
            displayWithoutOrderOption
        )
        return TorbeRoMenuDisplay(
            title = title,
            subtitle = hotel.hotelName,
            outlet = menu.outletTitle,
            food = foodItems,
            drinks = drinks,
            highlight = menu.highLight,
            order = orderMapper.map(menu, priceFormatter, orders),
            isDisplayFullMenuWithoutOrderOption = displayWithoutOrderOption
        )
    }

    /**
     * Rebuilds the item lists against a possibly changed menu and order list without recomputing
     * the header. This needs a display previously produced by mapCreate or mapUpdate.
     */
    suspend fun mapUpdate(
        previousDisplay: TorbeRoMenuDisplay,
        menu: TorbeRoLegacyMenu,
        currencyCode: String,
        orders: List<OrderItem>,
        filters: FilterSelection
    ): TorbeRoMenuDisplay {
        val priceFormatter =
            priceCurrencyMapper.numberFormat(currencyCode)
        // Title, subtitle, outlet and the without-order flag are carried over unchanged from
        // previousDisplay. Only highlight and the order summary are taken from the new menu.
        val title = previousDisplay.title
        val subtitle = previousDisplay.subtitle
        val outlet = previousDisplay.outlet
        val foodItemOrders = orders.mapNotNull { it as? OrderItem.FoodItem }
        val updatedFood = mapUpdateFood(
            previousDisplay,
            menu.food,
            priceFormatter,
            foodItemOrders,
            filters
        )
        val drinkItemOrders = orders.mapNotNull { it as? OrderItem.DrinkItem }
        val updatedDrinks = mapUpdateDrinks(
            previousDisplay,
            menu.drinks,
            priceFormatter,
            drinkItemOrders,
            filters
        )
        // Items that are no longer in the menu, or that the filter now excludes, are absent from
        // the result because only menu items are iterated.
        return TorbeRoMenuDisplay(
            title = title,
            subtitle = subtitle,
            outlet = outlet,
            food = updatedFood,
            drinks = updatedDrinks,
            highlight = menu.highLight,
            order = orderMapper.map(menu, priceFormatter, orders),
            isDisplayFullMenuWithoutOrderOption = previousDisplay.isDisplayFullMenuWithoutOrderOption
        )
    }

}
