/*
 * Builds one primary category button model per display, in list order. Each button is wired to
 * onCategoryClick, which receives a list of category ids.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.menu.scroll

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import bu.TorbeRoOrderMenuPrimaryCategoryButtonDisplay
import app.torbero.ui.TorbeRoOrderPrimaryCategoryButtonModel

class TorbeRoOrderPrimaryCategoryButtonsController(
    private val onCategoryClick: (List<String>) -> Unit,
) : TypedEpoxyController<List<TorbeRoOrderMenuPrimaryCategoryButtonDisplay>>() {

    override fun buildModels(data: List<TorbeRoOrderMenuPrimaryCategoryButtonDisplay>) {
        data.forEach {
            category(this, it)
        }
    }

    private fun category(controller: EpoxyController, display: TorbeRoOrderMenuPrimaryCategoryButtonDisplay) {
        // The id joins the first category id and the grouping level name, so "7" with "Drinks"
        // gives "7Drinks". categoryIds must not be empty, since first() throws on an empty list.
        TorbeRoOrderPrimaryCategoryButtonModel()
            .setIdString(display.categoryIds.first() + display.groupingLevelName)
            .setDisplay(display)
            .setSelectionListener(onCategoryClick)
            .addTo(controller)
    }
}
