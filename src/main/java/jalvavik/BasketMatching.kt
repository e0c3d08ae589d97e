package jalvavik

import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem

/**
 * Returns true if the receiver basket contains at least one item
 * that contains alcohol according to the given categories.
 */
fun TorbeRoBasket.hasMatchingItem(categories: List<TorbeRoCategory>?): Boolean =
    items.any { basketItem -> basketItem.matchesCategories(categories) }

/**
 * Returns true if the basket item's product, or one of its selected modifiers
 * or frequent requests, is marked as containing alcohol in the given categories.
 */
fun TorbeRoBasketItem.matchesCategories(
    categories: List<TorbeRoCategory>?,
): Boolean {
    // Null categories, or a product id not found in them, count as no match.
    val product = categories?.findProduct(productId) ?: return false

    // containsAlcohol is nullable; only an explicit true counts, and null is treated like false.
    if (product.containsAlcohol == true) return true

    // Modifier and request ids are looked up in this product only; unknown ids are skipped rather
    // than failing the check.
    return selectedModifiers.any { modifierId ->
        product.findModifier(modifierId)?.containsAlcohol == true
    } || selectedFrequentRequests.any { requestId ->
        product.findFrequentRequest(requestId)?.containsAlcohol == true
    }
}

/**
 * Finds the first modifier, across all modifier groups, whose id matches the given [modifierId].
 */
fun TorbeRoItem.findModifier(
    modifierId: String,
): TorbeRoItem? = modifiers
    .flatten()
    .find { item -> item.pluId == modifierId }

/**
 * Finds the first frequent request that matches the given [frequentRequestId].
 */
fun TorbeRoItem.findFrequentRequest(
    frequentRequestId: String,
): TorbeRoItem? = frequentRequests
    .find { item -> item.pluId == frequentRequestId }

/**
 * Searches all items in this list of categories and returns the first one matching
 * the given [productId]. If none is found, returns null.
 */
fun List<TorbeRoCategory>.findProduct(
    productId: String,
): TorbeRoItem? = flatMap { category -> category.items }
    .find { item -> item.pluId == productId }
