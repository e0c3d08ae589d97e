/*
 * Immutable drink record that embeds its category by value and prices each of its units
 * separately.
 */
package app.torbero.legacy2

data class TorbeRoLegacyDrink(
    val internalName: String,
    val id: String,
    val name: String,
    val category: TorbeRoLegacyCategory,
    val description: String?,
    val legalAge: Boolean,
    val allergens: List<String>,
    val tax: Double,
    val units: List<TorbeRoLegacyDrinkUnit>,
    val isAvailableForOrder: Boolean,
)
