/*
 * Turns the available filter options and current selections into display models for the filter
 * screen, marking an option checked when it is among the selected ones. Titles, trait names and
 * the button text come from translation keys through the suspending translate call, so map must
 * run inside a coroutine.
 */
package filter

import app.menu.filter.AllergyFilterItem
import app.menu.filter.FilterContent
import app.menu.filter.FilterDisplay
import app.menu.filter.HeaderDisplay
import app.menu.filter.TraitDisplay
import app.translation.InstantTranslate
import app.viewmodel.removeNoneValues

class FilterDisplayMapper(
    private val translate: InstantTranslate,
) {

    private fun mapAllergens(
        availableAllergens: List<String>,
        selectedAllergies: List<String>
    ): List<AllergyFilterItem> {
        // Allergen names are shown as given, without translation, and the checked state comes from
        // an exact string match against the selection.
        return availableAllergens.map { allergen ->
            AllergyFilterItem(
                isChecked = allergen in selectedAllergies,
                allergyName = allergen
            )
        }
    }

    private suspend fun mapTraits(
        availableTraits: List<String>,
        selectedTraits: List<String>
    ): List<TraitDisplay> {
        // Only traits that removeNoneValues keeps are shown; each label is read from the key
        // fnb.trait.<trait>, so a trait vegan reads fnb.trait.vegan.
        return availableTraits.removeNoneValues().map { trait ->
            TraitDisplay(
                traitKey = trait,
                isChecked = trait in selectedTraits,
                traitName = translate("fnb.trait.$trait")
            )
        }
    }

    suspend fun map(
        availableFilters: FilterContent,
        selectedTraits: List<String>,
        selectedAllergies: List<String>
    ): FilterDisplay {
        val headerDisplay = HeaderDisplay(
            filterHeader = translate("fnb.filter.title"),
            allergyTitle = translate("fnb.filter.allergens.title"),
            traitTitle = translate("fnb.filter.types.title"),
            traits = mapTraits(availableFilters.availableTraits, selectedTraits)
        )
        return FilterDisplay(
            headerDisplay = headerDisplay,
            allergies = mapAllergens(availableFilters.availableAllergies, selectedAllergies),
            applyButton = translate("fnb.filter.apply_button")
        )
    }

    companion object
}
