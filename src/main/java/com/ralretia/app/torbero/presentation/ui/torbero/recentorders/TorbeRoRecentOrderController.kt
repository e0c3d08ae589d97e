/*
 * Turns a list of display items into Epoxy models for the recent orders screen, adding one model
 * per item in the input order. Headers get a model with only their display. Orders get a model
 * wired to the order callback, which takes two strings. Footers get a model wired to the close
 * callback.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.recentorders

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController

import app.fnb.orderdisplay.DisplayItem
import app.torbero.views.TorbeRoRecentOrderFooterModel as FoodBeverageRecentOrderFooterModel_
import app.torbero.views.TorbeRoRecentOrderHeaderModel as FoodBeverageRecentOrderHeaderModel_
import app.torbero.views.TorbeRoRecentOrderViewModel as FoodBeverageRecentOrderViewModel_

class TorbeRoRecentOrderController(
    private val onOrderClicked: (String, String?) -> Unit,
    private val onCloseClicked: () -> Unit,
) : TypedEpoxyController<List<DisplayItem>>() {
    override fun buildModels(data: List<DisplayItem>) {
        // The index is unused, and each item is handled according to its subtype.
        data.forEachIndexed { _, displayItem ->
            when (displayItem) {
                is DisplayItem.Header -> header(displayItem)
                is DisplayItem.Order -> order(displayItem, onOrderClicked)
                is DisplayItem.Footer -> footer(displayItem, onCloseClicked)
            }
        }
    }

    private fun ModelCollector.footer(footer: DisplayItem.Footer, onClose: () -> Unit) {
        FoodBeverageRecentOrderFooterModel_().run {
            // The model id comes from the item's hashCode, so two items that hash equally would
            // share an id.
            withIds(footer.hashCode())
            setDisplay(footer)
            setClickListener(onClose)
            // Inside run, this is the model, so this@footer names the ModelCollector that receives
            // it for the current build.
            this@footer.add(this)
        }
    }

    private fun ModelCollector.header(header: DisplayItem.Header) =
        FoodBeverageRecentOrderHeaderModel_().run {
            withIds(header.hashCode())
            setDisplay(header)
            this@header.add(this)
        }


    private fun ModelCollector.order(
        order: DisplayItem.Order,
        onClicked: (String, String?) -> Unit
    ) =
        FoodBeverageRecentOrderViewModel_().run {
            withIds(order.hashCode())
            setDisplay(order)
            // Order models are the only ones given the two-argument callback.
            setChangeListener(onClicked)
            this@order.add(this)
        }
}
