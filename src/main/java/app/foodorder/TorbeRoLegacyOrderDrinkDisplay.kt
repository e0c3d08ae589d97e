package app.foodorder

/**
 * A drink lists its sizes in units, each with its own price.
 */
data class TorbeRoLegacyOrderDrinkDisplay(
    val internalName: String,
    val id: String,
    val title: String,
    val category: TorbeRoLegacyOrderCategoryListHeaderDisplay,
    val description: String?,
    val allergens: String?,
    val units: List<TorbeRoLegacyOrderDrinkUnitDisplay>,
    val isAvailableForOrder: Boolean,
    val displayWithoutOrderOption: Boolean
)
