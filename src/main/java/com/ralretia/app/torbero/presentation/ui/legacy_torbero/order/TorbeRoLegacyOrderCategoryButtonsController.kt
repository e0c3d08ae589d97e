/*
 * Builds one category button model per display entry, in list order, and wires each button's
 * onTextChanged callback to onCategoryClick.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.foodorder.CategoryButtonDisplay
import app.torbero.view.CategoryButtonModel as CategoryButtonModel_

class TorbeRoLegacyOrderCategoryButtonsController(private val onCategoryClick: (id: String) -> Unit) :
    TypedEpoxyController<List<CategoryButtonDisplay>>() {

    override fun buildModels(data: List<CategoryButtonDisplay>) {
        data.forEach { category(it) }
    }

    private fun ModelCollector.category(category: CategoryButtonDisplay) {
        // The model id is the hashCode of the category id, so it stays the same across rebuilds as
        // long as the id does.
        add(
            CategoryButtonModel_()
                .withIds(category.id.hashCode())
                .category(category)
                .onTextChanged(this@TorbeRoLegacyOrderCategoryButtonsController.onCategoryClick)
        )
    }
}
