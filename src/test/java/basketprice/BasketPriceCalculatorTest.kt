/*
 * Tests BasketPriceCalculator on a one-category menu whose burger carries one modifier and one
 * frequent request. Each basket line is matched to a menu item by productId, and the prices of its
 * selected modifier and request are added to the item's own. The sum counts quantity times.
 */
package basketprice

import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoPrice
import dining.torbero.TorbeRoType
import org.junit.Assert.assertEquals
import org.junit.Test

class BasketPriceCalculatorTest {

    /**
     * modifiers is wrapped as a single group, and pluId and name both equal id, which the
     * selection sets in basketItem refer to.
     */
    private fun item(id: String, price: TorbeRoPrice, modifiers: List<TorbeRoItem> = emptyList(), requests: List<TorbeRoItem> = emptyList()) =
        TorbeRoItem(
            allergens = null, analyticsTitle = null, categoryId = "c", containsAlcohol = null, description = "",
            name = id, type = TorbeRoType.FOOD, modifiers = listOf(modifiers), frequentRequests = requests, pluId = id,
            price = price, subCategoryId = null, traits = emptyList(), kiloCalories = null, servings = 1, image = null
        )

    private val burger = item(
        "burger", TorbeRoPrice(salesTax = 0.4, stateTax = 0.1, subTotal = 5.0, total = 5.5),
        modifiers = listOf(item("cheese", TorbeRoPrice(0.08, 0.02, 1.0, 1.1))),
        requests = listOf(item("no-onion", TorbeRoPrice(0.0, 0.0, 0.5, 0.5)))
    )
    private val categories = listOf(TorbeRoCategory("c", "Food", "Mains", listOf(burger), "Mains"))

    private fun basketItem(productId: String) = TorbeRoBasketItem(
        id = productId, productId = productId, price = null, selectedModifiers = setOf("cheese"),
        selectedFrequentRequests = setOf("no-onion"), quantity = 2, type = TorbeRoType.FOOD
    )

    @Test
    fun basketTotalsAddModifiersAndRequestsAndSkipUnknownProducts() {
        val basket = TorbeRoBasket(listOf(basketItem("burger"), basketItem("gone")))
        val calculator = BasketPriceCalculator()

        // Each known item counts its quantity (2) times.
        assertEquals(13.0, calculator.calculateTotalWithoutTax(basket, categories), 1e-9)
        // 0.96 matches the sales-tax fields alone: (0.4 burger + 0.08 cheese + 0.0 request) × 2.
        assertEquals(0.96, calculator.calculateTotalTax(basket, categories), 1e-9)
        // 14.2 is the sum of the total fields, (5.5 + 1.1 + 0.5) × 2; the unknown "gone" line adds
        // nothing.
        assertEquals(14.2, calculator.calculateTotalAmount(basket, categories), 1e-9)
        // The item total multiplies the whole configured price by the count.
        assertEquals(14.2, calculator.calculateItemTotal(burger, setOf("cheese"), setOf("no-onion"), 2, true), 1e-9)
    }
}
