package menumapper

import app.torbero.mapper2.OutletAvailabilityMapper
import app.snackbar.Emoji
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.ServiceType
import dining.torbero.selectAmount
import bu.TorbeRoOrderMenuCategoriesHeaderDisplay
import bu.TorbeRoOrderMenuCategoryHeaderDisplay
import bu.TorbeRoOrderMenuDisplay
import bu.TorbeRoOrderMenuFoodDrinkDisplay
import bu.TorbeRoOrderMenuItem
import bu.TorbeRoOrderMenuItemDivider
import bu.TorbeRoOrderMenuPageHeaderDisplay
import bu.TorbeRoOrderMenuPrimaryCategoryButtonDisplay
import bu.TorbeRoOrderMenuSecondaryCategoryButtonDisplay
import app.torbero.mapper.OpeningTimesDisplayMapper
import pricing.PriceCurrencyMapper
import app.resources2.Colors
import app.viewmodel.removeNoneValues
import app.translation.InstantTranslate
import java.text.NumberFormat

/**
 * Map [TorbeRoSelectedOutletMenuInfo], [TorbeRoCategory], [TorbeRoBasket] to [TorbeRoOrderMenuDisplay]
 * ... to display the food and beverage menu on the order food and beverage page.
 */
class TorbeRoOrderMenuDisplayMapper(
    private val openingTimesDisplayMapper: OpeningTimesDisplayMapper,
    private val translate: InstantTranslate,
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val outletAvailabilityMapper: OutletAvailabilityMapper,
) {
    /**
     * Builds the page as one flat list: the page header, then the category tab header, then each
     * category's header and product rows. The price formatter is built once from the hotel's
     * currency code and shared by every product. The button text is null when there is no basket
     * or the basket holds no quantity.
     */
    suspend fun map(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        categories: List<TorbeRoCategory>,
        selectedCategoryId: String?,
        basket: TorbeRoBasket?,
    ): TorbeRoOrderMenuDisplay = TorbeRoOrderMenuDisplay(
        listItems = listOf<TorbeRoOrderMenuItem>(
            mapPageHeader(menuInfo),
            mapCategories(categories, selectedCategoryId),
        ) + mapCategoriesWithProducts(
            categories,
            priceCurrencyMapper.numberFormat(menuInfo.hotelDetails.currencyCode),
            basket,
            menuInfo.outletMenu.pricesIncludeTax
        ),
        buttonText = basket?.buildViewBasketLabel(),
        countryRegulations = menuInfo.outletMenu.outlet.countryRegulations
    )

    private suspend fun mapPageHeader(menuInfo: TorbeRoSelectedOutletMenuInfo): TorbeRoOrderMenuPageHeaderDisplay {
        val fnbOutlet = menuInfo.outletMenu.outlet
        // Whether the outlet is open is judged against its opening times in the hotel city's time
        // zone, not the device's. The header's colour, isOpen flag and status text all come from
        // this one value.
        val isOutletOpenNow = outletAvailabilityMapper.outletIsCurrentlyOpen(
            outletTimes = fnbOutlet.openingTimes,
            timezone = menuInfo.hotelDetails.hotel.city.timeZone
        )
        // Both service flags only check whether the matching ServiceType appears in
        // availableServices, so duplicates in the list make no difference.
        val hasTableService = menuInfo.availableServices.any { it == ServiceType.TABLE_SERVICE }
        val hasPickupService = menuInfo.availableServices.any { it == ServiceType.PICKUP_SERVICE }
        // View-only needs the outlet to be open now. For example, an open outlet with neither
        // table nor pickup service is view-only, but the same outlet while closed is not, and then
        // falls through to the blocked or far-away checks.
        val isViewOnly = isOutletOpenNow && !hasPickupService && !hasTableService
        val isUserNear = menuInfo.isNearToHotel
        // menuInfo.viewOnly is read as the blocked flag, separate from the locally computed
        // isViewOnly.
        val isBlocked = menuInfo.viewOnly

        // The pickup label is always translated and passed whatever hasPickupService says. Only
        // table service also passes its availability flag.
        return TorbeRoOrderMenuPageHeaderDisplay(
            outletImageUrl = fnbOutlet.outletImageUrl,
            outletName = fnbOutlet.name,
            hotelName = menuInfo.hotelDetails.hotel.name,
            highlight = "${fnbOutlet.highlightTitle} • ${fnbOutlet.highlightSubtitle}",
            openingTimes = openingTimesDisplayMapper.map(fnbOutlet.openingTimes),
            openStatusColor = if (isOutletOpenNow) Colors.openStatus else Colors.closedStatus,
            isOpen = isOutletOpenNow,
            openStatusText = translate(
                if (isOutletOpenNow) {
                    "fnb.opening_times.open"
                } else {
                    "fnb.opening_times.closed"
                }
            ),
            pickupService = translate("fnb.service.pickupservice"),
            tableServiceAvailable = hasTableService,
            tableService = translate("fnb.service.tableservice"),
            noticeTitle = when {
                // The title's precedence is view-only, then blocked, then far away. For example, a
                // view-only outlet whose menuInfo.viewOnly is also true shows the view-only title.
                // A title of null means no alert applies.
                isViewOnly -> translate("fnb.menu.alert.view_only.title")
                isBlocked -> translate("fnb.menu.alert.location_required.title")
                !isUserNear -> translate("fnb.menu.alert.far_away.title")
                else -> null
            },
            noticeDescription = when {
                // This order matches the title precedence, and alertText is never null: when no
                // alert applies it still holds the view-only description with the outlet name
                // filled in.
                isViewOnly -> translate("fnb.menu.alert.view_only.description", "[OUTLET]" to fnbOutlet.name)
                isBlocked -> translate("fnb.menu.alert.location_required.description")
                !isUserNear -> translate("fnb.menu.alert.far_away.description")
                else -> translate(
                    "fnb.menu.alert.view_only.description",
                    "[OUTLET]" to fnbOutlet.name
                )
            },
            noticeEmoji = when {
                // Only the blocked alert gets its own emoji; every other case, including no alert,
                // uses EYES. Like the title, view-only comes first.
                isBlocked && !isViewOnly -> Emoji.PIZZA
                else -> Emoji.EYES
            }.emoji,
            noticeButton = if (isBlocked && !isViewOnly) {
                // The button appears under exactly the same condition as the PIZZA emoji, which is
                // also when the title is the location-required one. That includes a user who is
                // both blocked and far away.
                translate("fnb.menu.alert.location_required.button")
            } else {
                null
            }
        )
    }

    private fun mapCategories(
        categories: List<TorbeRoCategory>,
        selectedCategoryId: String?,
    ): TorbeRoOrderMenuCategoriesHeaderDisplay {
        val items = categories.mapCategoryItems(selectedCategoryId)
        val groups = categories.mapCategoryGroups(selectedCategoryId)
        return TorbeRoOrderMenuCategoriesHeaderDisplay(items, groups)
    }

    /**
     * distinctBy keeps the first category for each id, so repeated ids give a single tab. No tab
     * is selected when selectedCategoryId is null.
     */
    private fun List<TorbeRoCategory>.mapCategoryItems(
        selectedCategoryId: String?,
    ) = distinctBy { it.id }
        .map { category ->
            TorbeRoOrderMenuSecondaryCategoryButtonDisplay(
                categoryId = category.id,
                groupingLevelName = category.secondaryGroupingLevel,
                isSelected = selectedCategoryId != null && category.id == selectedCategoryId,
            )
        }

    /**
     * groupBy keeps primary levels in the order they first appear, and each group is never empty,
     * so mapNotNull drops nothing. For example, ids 1 (Drinks), 2 (Food) and 3 (Drinks) give
     * Drinks [1, 3] and Food [2]. If the selected id is 3, Drinks is marked selected.
     */
    private fun List<TorbeRoCategory>.mapCategoryGroups(
        selectedCategoryId: String?,
    ) = distinctBy { it.id }
        .groupBy { mTabGroup -> mTabGroup.primaryGroupingLevel }
        .mapNotNull { (_, categories) ->
            categories.firstOrNull()?.let {
                val ids = categories.map { category -> category.id }
                TorbeRoOrderMenuPrimaryCategoryButtonDisplay(
                    categoryIds = ids,
                    groupingLevelName = it.primaryGroupingLevel,
                    isSelected = selectedCategoryId != null && ids.contains(selectedCategoryId),
                )
            }
        }

    /**
     * Unlike the tab header, this list does not drop duplicate category ids. Each category adds
     * its header, then a product row and a divider for every product, so a category with 2
     * products gives 5 items. Divider keys are "divider" plus the product's pluId.
     */
    private suspend fun mapCategoriesWithProducts(
        categories: List<TorbeRoCategory>,
        priceFormatter: NumberFormat,
        basket: TorbeRoBasket?,
        isPriceWithTax: Boolean,
    ): List<TorbeRoOrderMenuItem> = categories
        .flatMap { category ->
            listOf<TorbeRoOrderMenuItem>(
                TorbeRoOrderMenuCategoryHeaderDisplay(
                    categoryId = category.id,
                    categoryName = category.name,
                )
            ) + category.items.flatMap { product ->
                listOf(
                    // products
                    TorbeRoOrderMenuFoodDrinkDisplay(
                        id = product.pluId,
                        imageUrl = product.image,
                        title = product.name,
                        description = product.description,
                        price = priceCurrencyMapper.format(
                            product.price.selectAmount(isPriceWithTax),
                            priceFormatter
                        ),
                        traits = product.traits.mapVegaTypes(),
                        itemCountInBasket = basket?.basketQuantityForProduct(product),
                        calories = product.mapCaloriesAndServings(),
                    ),
                    // the horizontal divider between the products
                    TorbeRoOrderMenuItemDivider("divider${product.pluId}")
                )
            }
        }

    /**
     * The traits first pass through removeNoneValues. Each remaining trait is then translated with
     * the key "fnb.trait.<value>", and the results are joined with ", ". An empty trait list gives
     * "".
     */
    private suspend fun List<String>.mapVegaTypes() = removeNoneValues()
        .map { translate("fnb.trait.$it") }
        .joinToString(separator = ", ")

    /**
     * Returns an empty string when kiloCalories is null, so the row shows no calorie text. The
     * servings text is only appended when servings is greater than 1. For example, 450 kcal with 2
     * servings gives the kcal text, " - ", then the servings text, while 1 serving gives the kcal
     * text alone.
     */
    private suspend fun TorbeRoItem.mapCaloriesAndServings(): String {
        if (kiloCalories == null) {
            return ""
        }
        val kcal = translate(
            "fnb.disclaimer.kcal",
            "[AMOUNT]" to kiloCalories.toString()
        )
        if (servings > 1) {
            val portion = translate(
                "fnb.disclaimer.servings",
                "[AMOUNT]" to servings.toString()
            )
            return "$kcal - $portion"
        }
        return kcal
    }

    /**
     * The quantities of all basket lines are added up. For example, quantities 1 and 2 give 3,
     * which selects the plural key with [AMOUNT] = 3. A total of exactly 1 selects the singular
     * key, and a total of 0 or less returns null.
     */
    private suspend fun TorbeRoBasket.buildViewBasketLabel(): String? {
        val basketQuantity = items.sumOf { it.quantity }
        return if (basketQuantity > 0) {
            translate(
                "fnb.menu.view_basket_button.${if (basketQuantity == 1) "singular" else "plural"}",
                "[AMOUNT]" to basketQuantity.toString()
            )
        } else {
            null
        }
    }

    /**
     * Several basket lines with the same productId are added together. A total of 0 or less
     * becomes null, so the product row shows no count.
     */
    private fun TorbeRoBasket.basketQuantityForProduct(product: TorbeRoItem) = items
        .filter { it.productId == product.pluId }
        .sumOf { it.quantity }
        .takeIf { it > 0 }
        ?.toString()

    private companion object
}
