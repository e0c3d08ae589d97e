/*
 * Gathers the filter options a menu offers: every allergen and trait found on any item of any
 * category, each listed once in first-seen order, with items lacking allergen data adding no
 * allergens.
 */
package filter

import app.menu.filter.FilterContent
import dining.torbero.TorbeRoCategory
import dining.torbero.TorbeRoItem
import dining.torbero.listAllergens

class FilterCollector {

    fun collectFilters(categories: List<TorbeRoCategory>): FilterContent {
        val allItems = categories.flatMap { it.items }
        val allAllergens = allItems.flatMap { item ->
            item.allergens?.listAllergens().orEmpty()
        }.distinct()
        val allTraits = allItems.flatMap { it.traits }.distinct()

        return FilterContent(
            availableAllergies = allAllergens,
            availableTraits = allTraits
        )
    }
}
