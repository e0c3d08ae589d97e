/*
 * Holds one outlet's menu as immutable data: food and drink lists, tax and drinking-age settings,
 * per-service info texts, order options and endpoint, plus serving state and display details.
 */
package app.torbero.legacy2

import java.time.LocalTime

/**
 * Serving start and end times are nullable, so callers must handle either being absent.
 */
data class TorbeRoLegacyMenu(
    val food: List<TorbeRoLegacyFood>,
    val drinks: List<TorbeRoLegacyDrink>,
    val priceIncludedTax: Boolean,
    val highLight: TorbeRoLegacyHighlight?,
    val legalDrinkingAge: Int,
    val torbeRoPickupInfo: String,
    val torbeRoRoomServiceInfo: String,
    val torbeRoTableServiceInfo: String,
    val orderCommentLabel: String,
    val orderOptions: List<ServiceType>,
    val orderApiUrl: String,
    val disableOrderOptions: Boolean,
    // outlet
    val isServing: Boolean,
    val servingStartTime: LocalTime?,
    val servingEndTime: LocalTime?,
    val outletTitle: String,
    val outletSubtitle: String,
    val outletImageUrl: String,
)
