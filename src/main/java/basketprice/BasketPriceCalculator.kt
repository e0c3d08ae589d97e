/*
 * Sums money amounts for a basket or for one product by adding the product's own price to the
 * prices of the modifiers and frequent requests whose pluId is selected, then multiplying by the
 * quantity. The four basket methods share one loop and differ only in which price field they read.
 * Each call looks products up in the given categories again, so no state is kept between calls.
 * calculateItemTotal applies the same sum to a product the caller already holds and picks the
 * price amount through selectAmount.
 */
package basketprice

import jalvavik.findProduct
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.selectAmount

/**
 * Calculates basket totals by looking up product and modifier prices.
 */
class BasketPriceCalculator {

    /**
     * Each basket item counts its quantity times. An item whose productId is
     * not found in categories is skipped, and an empty basket gives 0.0. Example: base 5.0, one
     * selected modifier at 1.0 and one request at 0.5 add 6.5 for each of the item's quantity.
     */
    fun calculateTotalWithoutTax(basket: TorbeRoBasket, categories: List<TorbeRoCategory>): Double {
        var total = 0.0
        for (basketItem in basket.items) {
            val product = categories.findProduct(basketItem.productId) ?: continue
            val basePrice = product.price.subTotal
            // Modifiers are grouped, so they are flattened first. A selected pluId that matches no
            // modifier adds nothing, and a modifier present in two groups is counted once per
            // group.
            val modifierTotal = product.modifiers.flatten()
                .filter { it.pluId in basketItem.selectedModifiers }
                .sumOf { it.price.subTotal }
            val frequentRequestTotal = product.frequentRequests
                .filter { it.pluId in basketItem.selectedFrequentRequests }
                .sumOf { it.price.subTotal }
            // Quantity scales the whole per-unit sum, so a quantity of 0 adds nothing. Totals are
            // plain Double sums and may carry floating-point rounding.
            total += (basePrice + modifierTotal + frequentRequestTotal) * basketItem.quantity
        }
        return total
    }

    /**
     * Same walk and skip rules as calculateTotalWithoutTax, only reading salesTax. The two totals
     * below follow the same pattern with total and stateTax.
     */
    fun calculateTotalTax(basket: TorbeRoBasket, categories: List<TorbeRoCategory>): Double {
        var total = 0.0
        for (basketItem in basket.items) {
            val product = categories.findProduct(basketItem.productId) ?: continue
            val basePrice = product.price.salesTax
            val modifierTotal = product.modifiers.flatten()
                .filter { it.pluId in basketItem.selectedModifiers }
                .sumOf { it.price.salesTax }
            val frequentRequestTotal = product.frequentRequests
                .filter { it.pluId in basketItem.selectedFrequentRequests }
                .sumOf { it.price.salesTax }
            total += (basePrice + modifierTotal + frequentRequestTotal) * basketItem.quantity
        }
        return total
    }

    fun calculateTotalAmount(basket: TorbeRoBasket, categories: List<TorbeRoCategory>): Double {
        var total = 0.0
        for (basketItem in basket.items) {
            val product = categories.findProduct(basketItem.productId) ?: continue
            val basePrice = product.price.total
            val modifierTotal = product.modifiers.flatten()
                .filter { it.pluId in basketItem.selectedModifiers }
                .sumOf { it.price.total }
            val frequentRequestTotal = product.frequentRequests
                .filter { it.pluId in basketItem.selectedFrequentRequests }
                .sumOf { it.price.total }
            total += (basePrice + modifierTotal + frequentRequestTotal) * basketItem.quantity
        }
        return total
    }

    fun calculateTotalDiscount(basket: TorbeRoBasket, categories: List<TorbeRoCategory>): Double {
        var total = 0.0
        for (basketItem in basket.items) {
            val product = categories.findProduct(basketItem.productId) ?: continue
            val basePrice = product.price.stateTax
            val modifierTotal = product.modifiers.flatten()
                .filter { it.pluId in basketItem.selectedModifiers }
                .sumOf { it.price.stateTax }
            val frequentRequestTotal = product.frequentRequests
                .filter { it.pluId in basketItem.selectedFrequentRequests }
                .sumOf { it.price.stateTax }
            total += (basePrice + modifierTotal + frequentRequestTotal) * basketItem.quantity
        }
        return total
    }

    /**
     * Calculates total price for a single product multiplied by the item count.
     */
    fun calculateItemTotal(
        product: TorbeRoItem,
        selectedModifiers: Set<String>,
        selectedFrequentRequests: Set<String>,
        itemCount: Int,
        priceIncludesTax: Boolean
    ): Double {
        // The same priceIncludesTax flag is passed to every selectAmount call, so the base,
        // modifier and request prices all come from the same kind of amount.
        val basePrice = product.price.selectAmount(priceIncludesTax)
        val modifierTotal = product.modifiers.flatten()
            .filter { it.pluId in selectedModifiers }
            .sumOf { it.price.selectAmount(priceIncludesTax) }
        val requestTotal = product.frequentRequests
            .filter { it.pluId in selectedFrequentRequests }
            .sumOf { it.price.selectAmount(priceIncludesTax) }
        // Example: a base of 4.0 and two selected modifiers at 0.5 each, with no requests, give
        // 5.0 per unit, so itemCount 3 returns 15.0. Unlike the basket methods, nothing is skipped
        // here, because the product is passed in directly.
        return (basePrice + modifierTotal + requestTotal) * itemCount
    }
}
