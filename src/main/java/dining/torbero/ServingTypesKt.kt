package dining.torbero

/**
 * With any beverage in the basket prefers BEVERAGES_FIRST, else BEVERAGES_WITH_FOOD; the other is
 * returned even if unlisted, so an empty list still yields a value.
 */
fun List<ServingType>.resolveServingType(basket: TorbeRoBasket): ServingType =
    if (basket.items.firstOrNull { it.type == TorbeRoType.BEVERAGE } !=null) {
        // if at least one of the items is a beverage
        when (this.contains(ServingType.BEVERAGES_FIRST)) {
            true -> ServingType.BEVERAGES_FIRST
            false -> ServingType.BEVERAGES_WITH_FOOD
        }
    } else {
        // if no beverages are present just serve all food together in one go
        when (this.contains(ServingType.BEVERAGES_WITH_FOOD)) {
            true -> ServingType.BEVERAGES_WITH_FOOD
            false -> ServingType.BEVERAGES_FIRST
        }
    }
