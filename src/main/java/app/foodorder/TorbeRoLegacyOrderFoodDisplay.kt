package app.foodorder

/**
 * Unlike drinks, food has one price and amount; supplement may be null.
 */
data class TorbeRoLegacyOrderFoodDisplay(
    val internalName: String,
    val id: String,
    val title: String,
    val category: TorbeRoLegacyOrderCategoryListHeaderDisplay,
    val description: String?,
    val types: List<String>,
    val price: String,
    val allergens: String?,
    val supplement: TorbeRoLegacyOrderFoodSupplementDisplay?,
    val amount: Int,
    val isAvailableForOrder: Boolean,
    val displayWithoutOrderOption: Boolean
)
