/*
 * Holds a food's display data; unlike a drink it carries a single price and amount, plus an
 * optional supplement.
 */
package app.foodorder

data class FoodDisplay(
    val internalName: String,
    val id: String,
    val title: String,
    val category: CategoryListHeaderDisplay,
    val description: String?,
    val types: List<String>,
    val price: String,
    val allergens: String?,
    val supplement: SupplementDisplay?,
    val amount: Int,
    val isAvailableForOrder: Boolean,
    val displayWithoutOrderOption: Boolean
)
