/*
 * Builds the order overview screen model from the selected outlet menu, an optional basket, the
 * categories and a user comment. Injected mappers supply the header and basket rows, translation
 * keys supply the texts, and an age disclaimer appears only when the basket holds an item flagged
 * as alcoholic.
 */
package orderoverview

import mapper2.TorbeRoBasketDisplayMapper
import jalvavik.hasMatchingItem
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import menumapper.TorbeRoOrderOverviewHeaderDisplayMapper
import app.fnb.overview.TorbeRoOrderOverviewDisplay
import app.translation.InstantTranslate

class OrderOverviewDisplayMapper(
    private val menuDisplayMapper: TorbeRoOrderOverviewHeaderDisplayMapper,
    private val basketDisplayMapper: TorbeRoBasketDisplayMapper,
    private val translate: InstantTranslate,
) {
    suspend fun map(
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        basket: TorbeRoBasket?,
        categories: List<TorbeRoCategory>,
        comment: String?,
    ): TorbeRoOrderOverviewDisplay = TorbeRoOrderOverviewDisplay(
        pageHeader = menuDisplayMapper.map(menuInfo),
        basket = basket?.let { basketDisplayMapper.mapMenuInfo(menuInfo, it, categories) },
        commentsBoxTitle = translate("fnb.order_overview.requests.title"),
        comment = comment,
        buttonText = translate("fnb.order_steps.next_button.contactDetails.title"),
        menuButtonText = translate("fnb.order_overview.menu_button"),
        ageDisclaimer = when {
            // The check uses menuInfo.outletMenu.categories, not the categories argument given to
            // the basket mapper. A null basket, or one with no alcohol-flagged product, modifier
            // or frequent request, yields no disclaimer.
            basket == null || !basket.hasMatchingItem(menuInfo.outletMenu.categories) -> null

            else -> {
                val legalDrinkingAge = menuInfo.outletMenu.outlet.legalDrinkingAge

                // The placeholder is replaced by the outlet's age as text, so an age of 18 becomes
                // "18".
                translate(
                    key = "fnb.order_overview.legal_age_disclaimer",
                    "[LEGAL_DRINKING_AGE]" to "$legalDrinkingAge"
                )
            }
        },
    )

    private companion object
}
