/*
 * Builds the filter sheet's Epoxy models from one FilterDisplay: a header row first, then one row
 * per allergy with dividers only between neighbouring rows. Header rows report through the trait
 * callback and allergy rows through the allergy callback, both passing a name and a checked flag.
 * With no allergies only the header is added.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.menu.filter.AllergyFilterItem
import app.menu.filter.FilterDisplay
import app.menu.filter.HeaderDisplay
import app.torbero.ui2.TorbeRoFilterMenuAllergyModel
import app.torbero.ui2.TorbeRoFilterMenuDividerModel
import app.torbero.ui2.TorbeRoFilterMenuHeaderModel

class TorbeRoFilterMenuController(
    private val onAllergyClicked: (allergy: String, checked: Boolean) -> Unit,
    private val onTraitClicked: (trait: String, checked: Boolean) -> Unit

) : TypedEpoxyController<FilterDisplay>() {


    override fun buildModels(data: FilterDisplay) {
        header(data.headerDisplay)
        // For three allergies this adds allergy 0, divider 0, allergy 1, divider 1, allergy 2,
        // since index 2 fails index < size - 1.
        data.allergies.forEachIndexed { index, item ->
            allergy(item)
            // Divider between allergy rows, none after the last one
            if (index < data.allergies.size - 1) divider(index)
        }
    }

    private fun ModelCollector.divider(id: Int) {
        // The divider gets the index of the allergy row above it, so dividers in one build get
        // different values.
        val divider = TorbeRoFilterMenuDividerModel().apply { withValues(id) }
        add(divider)
    }

    private fun ModelCollector.allergy(allergy: AllergyFilterItem) =
        add(TorbeRoFilterMenuAllergyModel().apply {
            // Allergy rows are keyed by name, so names must differ within one list to keep model
            // ids unique.
            id(allergy.allergyName)
            setDisplay(allergy)
            setOnFilterChanged(this@TorbeRoFilterMenuController.onAllergyClicked)
        })


    private fun ModelCollector.header(header: HeaderDisplay) =
        add(TorbeRoFilterMenuHeaderModel().apply {
            id(header.filterHeader)
            setDisplay(header)
            setOnFilterChanged(this@TorbeRoFilterMenuController.onTraitClicked)
        })
}
