/*
 * Immutable holder for one menu screen: title, outlet, food and drink lists, an optional highlight
 * and order price, and a full-menu flag.
 */
package app.foodorder

import app.torbero.legacy2.TorbeRoLegacyHighlight

data class TorbeRoMenuDisplay(
    val title: String,
    val subtitle: String,
    val outlet: String,
    val food: List<FoodDisplay>,
    val drinks: List<DrinkDisplay>,
    val highlight: TorbeRoLegacyHighlight?,
    val order: OrderPriceDisplay?,
    val isDisplayFullMenuWithoutOrderOption: Boolean,
)
