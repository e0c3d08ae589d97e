/*
 * Describes one menu item; modifiers are nested lists of items, while frequent requests form a
 * flat item list.
 */
package dining.torbero

/**
 * Allergens, alcohol flag, calories, image and subcategory are nullable and may be absent.
 */
data class TorbeRoItem(
    val allergens: TorbeRoAllergen?,
    val analyticsTitle: String?,
    val categoryId: String,
    val containsAlcohol: Boolean?,
    val description: String,
    val name: String,
    val type: TorbeRoType,
    val modifiers: List<List<TorbeRoItem>>,
    val frequentRequests: List<TorbeRoItem>,
    val pluId: String,
    val price: TorbeRoPrice,
    val subCategoryId: String?,
    val traits: List<String>,
    val kiloCalories: Int?,
    val servings: Int,
    val image: String?
)
