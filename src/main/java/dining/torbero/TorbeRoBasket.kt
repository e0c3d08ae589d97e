package dining.torbero

/**
 * Defaults to no items, so TorbeRoBasket() is an empty basket.
 */
data class TorbeRoBasket(val items: List<TorbeRoBasketItem> = emptyList())
