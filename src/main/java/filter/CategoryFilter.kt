/*
 * Narrows menu categories to matching items: each category's items pass the allergy filter and
 * then the trait filter, and a category with no surviving items is dropped rather than kept empty.
 */
package filter

import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.listAllergens

class CategoryFilter {

    fun filterCategories(
        categories: List<TorbeRoCategory>,
        selectedTraits: List<String>,
        selectedAllergies: List<String>
    ): List<TorbeRoCategory> {
        return categories.mapNotNull { category ->
            val filteredItems = category.items
                .filterAllergies(selectedAllergies)
                .filterTraits(selectedTraits)

            // Returning null makes mapNotNull drop the category; kept ones are copies holding only
            // the matching items.
            if (filteredItems.isNotEmpty()) {
                category.copy(items = filteredItems)
            } else {
                null
            }
        }
    }

    private fun List<TorbeRoItem>.filterAllergies(
        selectedAllergies: List<String>
    ): List<TorbeRoItem> {
        // Items without allergen information are left out when an allergy is selected.
        return filter { item ->
            item.allergens?.listAllergens()?.none { it in selectedAllergies } ?: selectedAllergies.isEmpty()
        }
    }

    private fun List<TorbeRoItem>.filterTraits(
        selectedTraits: List<String>
    ): List<TorbeRoItem> {
        // Traits match with OR: an item carrying any one selected trait passes, and an empty
        // selection keeps the list unchanged.
        return if (selectedTraits.isEmpty()) {
            this
        } else {
            filter { item ->
                item.traits.any { it in selectedTraits }
            }
        }
    }
}
