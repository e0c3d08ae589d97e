/*
 * Builds one category header model per category button display, each keyed by the entry's id and
 * given the same click callback. It also maps a category id back to that entry's position in the
 * list last passed in.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector.controller

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import roomselection.RoomSelectionCategoryButtonDisplay
import roomui.CategoryHeaderModel_

class RoomSelectionCategoryController constructor(
    private val onCategoryClick: (String) -> Unit
) : TypedEpoxyController<List<RoomSelectionCategoryButtonDisplay>>() {

    override fun buildModels(display: List<RoomSelectionCategoryButtonDisplay>) {
        display.forEach {
            categoryHeader(this, it)
        }
    }

    private fun categoryHeader(
        epoxyController: ModelCollector,
        item: RoomSelectionCategoryButtonDisplay
    ) {
        val model = CategoryHeaderModel_()
        model.id(item.id)
        model.display(item)
        model.onClick(onCategoryClick)
        epoxyController.add(model)
    }

    /**
     * Searches currentData, the list last given to setData. A miss, or no data yet, gives -1: with
     * ids [a, b], "b" gives 1 and "c" gives -1. A found index is also printed before it is
     * returned.
     */
    fun getPositionForCategoryId(category: String): Int =
        currentData?.indexOfFirst {
            it.id == category
        }?.takeIf { it >= 0 }?.also {
            println(it)
        } ?: -1
}
