/*
 * Holds a drink's display data; price and amount live in its DrinkUnitDisplay list, not on the
 * drink itself.
 */
package app.foodorder

data class DrinkDisplay(
    val internalName: String,
    val id: String,
    val title: String,
    val category: CategoryListHeaderDisplay,
    val description: String?,
    val allergens: String?,
    val units: List<DrinkUnitDisplay>,
    val isAvailableForOrder: Boolean,
    val displayWithoutOrderOption: Boolean
)
