/*
 * Builds one secondary category button model per display, in list order. Each button is wired to
 * onCategoryClick, which receives a single category id.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import bu.TorbeRoOrderMenuSecondaryCategoryButtonDisplay
import app.torbero.ui.TorbeRoOrderSecondaryCategoryButtonModel

class TorbeRoOrderSecondaryCategoryButtonsController(
    private val onCategoryClick: (String) -> Unit,
) : TypedEpoxyController<List<TorbeRoOrderMenuSecondaryCategoryButtonDisplay>>() {

    override fun buildModels(data: List<TorbeRoOrderMenuSecondaryCategoryButtonDisplay>) {
        data.forEach {
            category(this, it)
        }
    }

    private fun category(controller: EpoxyController, display: TorbeRoOrderMenuSecondaryCategoryButtonDisplay) {
        // The id joins categoryId and groupingLevelName, so "3" with "Hot" gives "3Hot". Two
        // displays with the same pair would produce the same id.
        TorbeRoOrderSecondaryCategoryButtonModel()
            .setIdString(display.categoryId + display.groupingLevelName)
            .setDisplay(display)
            .setSelectionListener(onCategoryClick)
            .addTo(controller)
    }
}
