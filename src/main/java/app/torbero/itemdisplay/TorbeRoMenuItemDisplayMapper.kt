/*
 * Turns a menu item and its outlet menu context into a display model for an item-detail screen,
 * with translated labels, formatted prices, calorie text and allergen text. map builds the full
 * display once, and mapItemCountUpdate, withSelectedModifiers and withSelectedFrequentRequests
 * then copy a display that was built earlier, changing only counts, button labels, selection flags
 * and total price. At item level, allergens are the item's own plus those common to every
 * modifier. These are subtracted from each modifier row, so a modifier row lists only what it
 * adds. Ordering is treated as available only when the outlet reports at least one service.
 */
package app.torbero.itemdisplay

import app.foodmenu.TorbeRoMenuItemDisplay
import app.foodmenu.TorbeRoMenuItemFrequentRequestsInfoDisplay
import app.foodmenu.TorbeRoMenuItemModifierDisplay
import app.foodmenu.TorbeRoMenuItemModifierGroupDisplay
import app.hotel4.HotelDetails
import pricing.PriceCurrencyMapper
import app.translation.InstantTranslate
import app.viewmodel.removeNoneValues
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.selectAmount
import java.text.NumberFormat

/**
 * Holds no per-item state. Every method works from its arguments, using translate for all
 * user-facing text and priceCurrencyMapper for number formats and price strings.
 */
class TorbeRoMenuItemDisplayMapper(
    private val translate: InstantTranslate,
    private val priceCurrencyMapper: PriceCurrencyMapper,
) {
    /**
     * Returns an empty result when kiloCalories is null. For example, with 450 kcal and 2
     * servings, the result is the kcal text and the servings text joined by " - ".
     */
    private suspend fun mapCaloriesAndServings(product: TorbeRoItem): String {
        if (product.kiloCalories == null) return ""

        val kcal = translate(
            "fnb.disclaimer.kcal",
            "[AMOUNT]" to product.kiloCalories.toString(),
        )
        // A servings value of 1, 0 or less shows calories only, with no servings suffix.
        if (product.servings <= 1) return kcal

        val suffix = translate(
            "fnb.disclaimer.servings",
            "[AMOUNT]" to product.servings.toString(),
        )
        return "$kcal - $suffix"
    }

    /**
     * Returns null when the item has no frequent requests. The rows are checkboxes, and unlike
     * modifier rows, they get no allergen exclusion, so each row lists its full allergen sets.
     */
    private suspend fun mapFrequentRequestsInfo(
        product: TorbeRoItem,
        priceFormatter: NumberFormat,
        selectedFrequentRequests: Set<String>,
        isOrderAvailable: Boolean,
        priceIncludesTax: Boolean,
    ) = if (product.frequentRequests.isEmpty()) {
        null
    } else {
        TorbeRoMenuItemFrequentRequestsInfoDisplay(
            title = translate("fnb.item_detail.options_box.title"),
            description = translate("fnb.item_detail.options_box.subtitle"),
            frequentRequests = product.frequentRequests.map {
                // When ordering is unavailable, every row is unselected and disabled, whatever ids
                // are in selectedFrequentRequests.
                val isSelected = if (isOrderAvailable) {
                    selectedFrequentRequests.contains(
                        element = it.pluId,
                    )
                } else {
                    false
                }
                mapModifier(
                    modifier = it,
                    priceFormatter = priceFormatter,
                    excludeAllergensContains = emptySet(),
                    excludeAllergensMightContain = emptySet(),
                    isCheckbox = true,
                    isSelected = isSelected,
                    isEnabled = isOrderAvailable,
                    priceIncludesTax = priceIncludesTax,
                )
            },
        )
    }

    /**
     * Builds one selectable row. Its allergen texts are null when the modifier has no allergens.
     * When every allergen is in the exclusion set, the text is an empty join rather than null.
     */
    private suspend fun mapModifier(
        modifier: TorbeRoItem,
        priceFormatter: NumberFormat,
        excludeAllergensContains: Set<String>,
        excludeAllergensMightContain: Set<String>,
        isCheckbox: Boolean,
        isSelected: Boolean,
        isEnabled: Boolean,
        priceIncludesTax: Boolean,
    ) = TorbeRoMenuItemModifierDisplay(
        id = modifier.pluId,
        title = modifier.name,
        description = modifier.description,
        price = formatPriceDelta(modifier.price.selectAmount(priceIncludesTax), priceFormatter),
        allergensContains = modifier.allergens?.contains
            ?.subtract(excludeAllergensContains)
            ?.joinToString(", "),
        allergensMightContain = modifier.allergens?.mightContain
            ?.subtract(excludeAllergensMightContain)
            ?.joinToString(", "),
        isCheckbox = isCheckbox,
        isSelected = isSelected,
        isEnabled = isEnabled,
    )

    /**
     * Shows a price as a signed difference. For example, 1.5 gives "+" before the formatted 1.5,
     * and a price of exactly zero gives no label at all.
     */
    private fun formatPriceDelta(price: Double, priceFormatter: NumberFormat): String {
        val priceText = priceCurrencyMapper.format(price, priceFormatter)
        return when {
            price > 0.0 -> "+$priceText"
            price < 0.0 -> "-$priceText"
            else -> ""
        }
    }

    /**
     * product.modifiers is a list of groups. Each inner list becomes one group of non-checkbox
     * rows, in the same order. The result is null when the item has no groups, and not an empty
     * list.
     */
    private suspend fun mapModifiers(
        product: TorbeRoItem,
        priceFormatter: NumberFormat,
        excludeAllergensContains: Set<String>,
        excludeAllergensMightContain: Set<String>,
        selectedModifiers: Set<String>,
        isOrderAvailable: Boolean,
        priceIncludesTax: Boolean,
    ) = if (product.modifiers.isEmpty()) {
        null
    } else {
        product.modifiers.map {
            TorbeRoMenuItemModifierGroupDisplay(
                modifiers = it.map {
                    val isSelected = if (isOrderAvailable) {
                        selectedModifiers.contains(it.pluId)
                    } else {
                        false
                    }
                    mapModifier(
                        modifier = it,
                        priceFormatter = priceFormatter,
                        excludeAllergensContains = excludeAllergensContains,
                        excludeAllergensMightContain = excludeAllergensMightContain,
                        isCheckbox = false,
                        isSelected = isSelected,
                        isEnabled = isOrderAvailable,
                        priceIncludesTax = priceIncludesTax,
                    )
                },
            )
        }
    }

    /**
     * Drops the values that removeNoneValues filters out, then translates each remaining trait
     * under the key "fnb.trait." plus the trait. The labels are joined with ", ".
     */
    private suspend fun mapVegaTypes(
        traits: List<String>,
    ) = traits
        .removeNoneValues()
        .map { translate("fnb.trait.$it") }
        .joinToString(", ")

    /**
     * Builds the complete display. The later update methods expect this result as their display
     * argument, and they keep every field they do not overwrite.
     */
    suspend fun map(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        product: TorbeRoItem,
        selectedModifiers: Set<String>,
        selectedFrequentRequests: Set<String>,
        itemCount: Int,
        totalPrice: Double,
        inEditMode: Boolean,
    ): TorbeRoMenuItemDisplay {
        // Any non-empty set of services enables ordering. This one flag controls the selection and
        // enabled state of every modifier row and frequent-request row.
        val isOrderAvailable = menuInfo.availableServices.isNotEmpty()

        // The formatter comes from the hotel's currency code, so the base, modifier and total
        // prices all share one currency format.
        val priceFormatter = menuInfo.hotelDetails.getPriceFormatter()
        val itemCountString = itemCount.toString()
        // These two sets are computed once. They serve both as the item-level allergen text and as
        // the exclusion sets passed to each modifier row.
        val allergensContains = product.buildAllergens()
        val allergensMightContain = product.buildMightContainAllergens()
        // Passed to selectAmount for the base price and for every row, so all prices use the same
        // tax basis.
        val priceIncludesTax = menuInfo.outletMenu.pricesIncludeTax

        return TorbeRoMenuItemDisplay(
            id = product.pluId,
            imageUrl = product.image,
            title = product.name,
            description = product.description,
            price = priceCurrencyMapper.format(
                price = product.price.selectAmount(priceIncludesTax),
                formatter = priceFormatter,
            ),
            vegaType = mapVegaTypes(
                traits = product.traits,
            ),
            allergensContains = allergensContains.joinToString(", "),
            allergensMightContain = allergensMightContain.joinToString(", "),
            modifiers = mapModifiers(
                product = product,
                priceFormatter = priceFormatter,
                excludeAllergensContains = allergensContains,
                excludeAllergensMightContain = allergensMightContain,
                selectedModifiers = selectedModifiers,
                isOrderAvailable = isOrderAvailable,
                priceIncludesTax = priceIncludesTax,
            ),
            frequentRequestsInfo = mapFrequentRequestsInfo(
                product = product,
                priceFormatter = priceFormatter,
                selectedFrequentRequests = selectedFrequentRequests,
                isOrderAvailable = isOrderAvailable,
                priceIncludesTax = priceIncludesTax,
            ),
            itemCount = itemCountString,
            btnRemoveText = if (inEditMode) translate("fnb.item_detail.remove_button") else null,
            btnConfirmText = getItemButtonLabel(
                inEditMode = inEditMode,
                itemCountString = itemCountString,
            ),
            totalPrice = priceCurrencyMapper.format(
                price = totalPrice,
                formatter = priceFormatter,
            ),
            isOrderAvailable = isOrderAvailable,
            calories = mapCaloriesAndServings(
                product = product,
            ),
        )
    }

    /**
     * Changes only the count, the confirm label and the total. totalPrice is formatted as given
     * and is not recomputed from the item or its selections.
     */
    suspend fun mapItemCountUpdate(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        display: TorbeRoMenuItemDisplay,
        itemCount: Int,
        totalPrice: Double,
        inEditMode: Boolean,
    ): TorbeRoMenuItemDisplay {
        // The formatter is rebuilt from menuInfo rather than taken from display, so menuInfo
        // should be the one that was used to build display.
        val priceFormatter = menuInfo.hotelDetails.getPriceFormatter()
        val itemCountString = itemCount.toString()

        return display.copy(
            itemCount = itemCountString,
            btnConfirmText = getItemButtonLabel(
                inEditMode = inEditMode,
                itemCountString = itemCountString,
            ),
            totalPrice = priceCurrencyMapper.format(
                price = totalPrice,
                formatter = priceFormatter,
            ),
        )
    }

    /**
     * Chooses the update key in edit mode and the add key otherwise. The count replaces the
     * [AMOUNT] placeholder in either key.
     */
    private suspend fun getItemButtonLabel(
        inEditMode: Boolean,
        itemCountString: String
    ) = translate(
        key = if (inEditMode) "fnb.item_detail.update_button" else "fnb.item_detail.add_button",
        "[AMOUNT]" to itemCountString,
    )

    /**
     * An empty list gives an empty set. The fold starts from the first list and intersects with
     * every list, including the first one again. For example, [[milk, egg], [milk, soy]] gives
     * {milk}.
     */
    private fun intersectAllergenLists(lists: List<List<String>>): Set<String> {
        val first = lists.firstOrNull() ?: return emptySet()
        return lists.fold(first.toSet()) { acc, next -> acc.intersect(next) }
    }

    private fun TorbeRoItem.collectAllergens(): Set<String> {
        // Flattens all groups together, so an allergen counts only if every modifier in every
        // group contains it. A modifier with no allergen data contributes an empty list, which
        // empties the result.
        val lists = modifiers.flatten().map { it.allergens?.contains.orEmpty() }
        return intersectAllergenLists(lists)
    }

    private fun TorbeRoItem.collectMightContainAllergens(): Set<String> {
        val lists = modifiers.flatten().map { it.allergens?.mightContain.orEmpty() }
        return intersectAllergenLists(lists)
    }

    /**
     * Unions the item's own allergens with the set common to all modifiers. For example, own
     * {nuts} and common {milk} give {nuts, milk}.
     */
    private fun TorbeRoItem.buildAllergens(): Set<String> {
        val own = allergens?.contains.orEmpty().toSet()
        return own + collectAllergens()
    }

    private fun TorbeRoItem.buildMightContainAllergens(): Set<String> {
        val own = allergens?.mightContain.orEmpty().toSet()
        return own + collectMightContainAllergens()
    }

    /**
     * Called again on each public entry point rather than cached, so it follows any change in the
     * hotel's currency code.
     */
    private fun HotelDetails.getPriceFormatter(): NumberFormat = priceCurrencyMapper.numberFormat(currencyCode)

    /**
     * Sets each row's selection from the ids alone. isEnabled and the other row fields stay as
     * they were in display. If display has no frequent-request info, that field stays null and
     * only the total price changes.
     */
    fun withSelectedFrequentRequests(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        display: TorbeRoMenuItemDisplay,
        selectedFrequentRequests: Set<String>,
        totalPrice: Double,
    ): TorbeRoMenuItemDisplay {
        val priceFormatter = menuInfo.hotelDetails.getPriceFormatter()
        return display.copy(
            frequentRequestsInfo = display.frequentRequestsInfo?.copy(
                frequentRequests = display.frequentRequestsInfo
                    .frequentRequests
                    .map { modifier ->
                        modifier.copy(
                            isSelected = selectedFrequentRequests.contains(modifier.id),
                        )
                    },
            ),
            totalPrice = priceCurrencyMapper.format(
                price = totalPrice,
                formatter = priceFormatter,
            ),
        )
    }

    /**
     * Keeps the group structure and row order. It only sets isSelected by id membership and
     * replaces the total price. A display with null modifiers keeps null.
     */
    fun withSelectedModifiers(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        display: TorbeRoMenuItemDisplay,
        selectedModifiers: Set<String>,
        totalPrice: Double
    ): TorbeRoMenuItemDisplay {
        val priceFormatter = menuInfo.hotelDetails.getPriceFormatter()
        return display.copy(
            modifiers = display.modifiers?.map { group ->
                group.copy(
                    modifiers = group.modifiers.map { modifier ->
                        modifier.copy(
                            isSelected = selectedModifiers.contains(modifier.id),
                        )
                    },
                )
            },
            totalPrice = priceCurrencyMapper.format(
                price = totalPrice,
                formatter = priceFormatter,
            ),
        )
    }
}
