/*
 * Immutable food record that, unlike a drink, carries a single price plus an optional description
 * and supplement.
 */
package app.torbero.legacy2

data class TorbeRoLegacyFood(
    val internalName: String,
    val id: String,
    val name: String,
    val category: TorbeRoLegacyCategory,
    val description: String?,
    val types: List<String>,
    val allergens: List<String>,
    val supplement: String?,
    val tax: Double,
    val price: Double,
    val isAvailableForOrder: Boolean,
)
