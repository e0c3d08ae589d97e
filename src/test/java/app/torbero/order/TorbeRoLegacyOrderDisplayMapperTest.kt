/*
 * Checks the legacy order summary mapper with the real price calculator and currency mapper and an
 * InstantTranslate fed from an in-memory text map. One fixed menu with a food and a drink of two
 * units is built in two variants, with and without tax included in its prices, and the order lines
 * are priced against it. The results hold the formatted total, an optional excluded-tax line and a
 * pluralised item count, or null when nothing is ordered.
 */
package app.torbero.order

import app.foodorder.OrderItem
import app.foodorder.OrderPriceDisplay
import app.pricing.PriceCalculator
import app.torbero.legacy2.TorbeRoLegacyCategory
import app.torbero.legacy2.TorbeRoLegacyDrink
import app.torbero.legacy2.TorbeRoLegacyDrinkUnit
import app.torbero.legacy2.TorbeRoLegacyFood
import app.torbero.legacy2.TorbeRoLegacyMenu
import app.translation.InstantTranslate
import app.tresult.TResult
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pricing.PriceCurrencyMapper
import spotify.settings.SettingsProvider

/** The order summary of the legacy menu (J91): totals with tax, the excluded-tax line and the item count. */
class TorbeRoLegacyOrderDisplayMapperTest {

    /**
     * [TAX] is replaced by the formatted pre-tax price and [ITEMS] by the summed quantities; a
     * count of 1 takes the singular text, and the counts of 2 and 3 here take the plural.
     */
    private val texts = mapOf(
        "callelio.order.excluded_tax" to "[TAX] excl. tax",
        "callelio.order.order_item.singular" to "[ITEMS] item",
        "callelio.order.order_item.plural" to "[ITEMS] items",
    )
    private val mapper = TorbeRoLegacyOrderDisplayMapper(
        PriceCurrencyMapper(),
        PriceCalculator(),
        InstantTranslate(object : SettingsProvider {
            override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(texts)
        }),
    )
    /**
     * A US number format, so decimals read with a dot and whole totals show no fraction, as in 19
     * and 3.
     */
    private val formatter = NumberFormat.getNumberInstance(Locale.US)
    private val category = TorbeRoLegacyCategory("c", "Drinks")
    /**
     * The cola's units price 0.33l at 3.0 and 0.5l at 4.5; a line names its unit, and the expected
     * totals price a cola line with a null unit at 3, the first unit's price.
     */
    private val cola = TorbeRoLegacyDrink(
        "cola", "d1", "Cola", category, null, false, emptyList(), 10.0,
        listOf(TorbeRoLegacyDrinkUnit("0.33l", 3.0), TorbeRoLegacyDrinkUnit("0.5l", 4.5)), true,
    )
    private val toast = TorbeRoLegacyFood(
        "toast", "f1", "Toast", category, "Ham", emptyList(), emptyList(), null, 10.0, 10.0, true,
    )

    /**
     * Only the tax-inclusion flag differs between the two menus; every other argument stays fixed.
     */
    private fun menu(priceIncludedTax: Boolean) = TorbeRoLegacyMenu(
        listOf(toast), listOf(cola), priceIncludedTax, null, 18, "", "", "", "", emptyList(), "",
        false, true, null, null, "Bar", "", "",
    )

    @Test
    fun sumsOrderedUnitsWithTaxAndCountsItems() = runBlocking {
        val orders = listOf(
            OrderItem.DrinkItem("cola", "Cola", "0.5l", 2),
            OrderItem.FoodItem("toast", "Toast", "Ham", 1, null),
        )
        // 2 x 4.5 + 10 = 19, plus 10 % tax = 20.9; the tax line shows the price before tax.
        assertEquals(
            OrderPriceDisplay("20.9", "19 excl. tax", "3 items"),
            mapper.map(menu(priceIncludedTax = false), formatter, orders),
        )
        // With tax included in the prices there is no tax line, and one item reads singular.
        assertEquals(
            OrderPriceDisplay("3", null, "1 item"),
            mapper.map(menu(priceIncludedTax = true), formatter, listOf(OrderItem.DrinkItem("cola", "Cola", null, 1))),
        )
        // A single line with quantity 0 yields null rather than a zero summary.
        assertNull(mapper.map(menu(false), formatter, listOf(OrderItem.DrinkItem("cola", "Cola", "0.5l", 0))))
    }

    @Test
    fun linesNotOnTheMenuAddNoPrice() = runBlocking {
        // The soup and the water are not on the menu: they add no price but count as items.
        val soup = listOf(OrderItem.DrinkItem("cola", "Cola", "0.5l", 1), OrderItem.FoodItem("soup", "Soup", null, 1, null))
        // The cola line adds 1 x 4.5; the soup adds nothing but still counts, giving 2 items.
        assertEquals(OrderPriceDisplay("4.5", null, "2 items"), mapper.map(menu(priceIncludedTax = true), formatter, soup))
        val water = listOf(OrderItem.DrinkItem("water", "Water", null, 1), OrderItem.FoodItem("toast", "Toast", "Ham", 1, null))
        // Here the toast adds its 10 and the water adds nothing, yet both count as items.
        assertEquals(OrderPriceDisplay("10", null, "2 items"), mapper.map(menu(priceIncludedTax = true), formatter, water))
    }
}
