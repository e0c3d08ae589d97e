package app.basket.display

import dining.torbero.TorbeRoType

/**
 * view model representing the top-level order/reservation tags.
 * See TorbeRoBasketDisplay
 */
data class TorbeRoBasketItemTypeDisplay(
    val type: String,
    val itemType: TorbeRoType,
    val tag: BasketTypeTag?
) : TorbeRoBasketItem()
