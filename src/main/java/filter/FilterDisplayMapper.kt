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
        // Allergen names are shown exactly as given, untranslated, unlike trait labels.
        return availableAllergens.map { allergen ->
            AllergyFilterItem(
                isSelected = allergen in selectedAllergies,
                displayName = allergen
            )
        }
    }

    private suspend fun mapTraits(
        availableTraits: List<String>,
        selectedTraits: List<String>
    ): List<TraitDisplay> {
        // The translation key is built from the raw trait, so trait x looks up fnb.trait.x.
        return availableTraits.removeNoneValues().map { trait ->
            TraitDisplay(
                traitKey = trait,
                isSelected = trait in selectedTraits,
                translatedLabel = translate("fnb.trait.$trait")
            )
        }
    }

    /**
     * Selected values only set isSelected flags. Nothing is removed based on the selection.
     */
    suspend fun map(
        availableFilters: FilterContent,
        selectedTraits: List<String>,
        selectedAllergies: List<String>
    ): FilterDisplay {
        // Trait entries sit inside the header, while allergy entries sit at the top level of
        // FilterDisplay.
        val headerDisplay = HeaderDisplay(
            title = translate("fnb.filter.title"),
            allergensTitle = translate("fnb.filter.allergens.title"),
            typesTitle = translate("fnb.filter.types.title"),
            traits = mapTraits(availableFilters.availableTraits, selectedTraits)
        )
        return FilterDisplay(
            header = headerDisplay,
            availableAllergies = mapAllergens(availableFilters.availableAllergies, selectedAllergies),
            applyButtonText = translate("fnb.filter.apply_button")
        )
    }

    companion object
}
