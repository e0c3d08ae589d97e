/*
 * Turns a flat list of basket entries into Epoxy models, one model per entry, choosing the model
 * class by the entry's concrete type: divider, order item or item-type header. The controller
 * itself is the ModelCollector, so each private extension adds straight into the build that
 * TypedEpoxyController runs with the list given to setData. Only order rows receive the click
 * callback.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display

import app.basket.display.TorbeRoBasketDivider
import app.basket.display.TorbeRoBasketItem
import app.basket.display.TorbeRoBasketItemTypeDisplay
import app.basket.display.TorbeRoBasketOrderItemDisplay
import app.basket.TorbeRoBasketDividerModel
import app.basket.TorbeRoBasketItemModel
import app.basket.TorbeRoBasketItemTypeModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController

class TorbeRoBasketItemsController(
    private val onBasketItemClick: ((id: String) -> Unit)?
) : TypedEpoxyController<List<TorbeRoBasketItem>>() {

    override fun buildModels(data: List<TorbeRoBasketItem>) {
        // An entry matching none of the three types adds no model.
        data.forEach { item ->
            when (item) {
                is TorbeRoBasketDivider -> divider(item)
                is TorbeRoBasketOrderItemDisplay -> order(item)
                is TorbeRoBasketItemTypeDisplay -> itemType(item)
            }
        }
    }

    private fun ModelCollector.divider(display: TorbeRoBasketDivider) =
        add(TorbeRoBasketDividerModel().apply {
            id(display.id)
        })

    private fun ModelCollector.itemType(display: TorbeRoBasketItemTypeDisplay) =
        add(TorbeRoBasketItemTypeModel().apply {
            // Headers are keyed by their type, so the list should hold one header per type for the
            // model ids to stay distinct.
            id(display.type)
            setDisplay(display)
        })

    private fun ModelCollector.order(item: TorbeRoBasketOrderItemDisplay) =
        add(TorbeRoBasketItemModel().apply {
            id(item.basketItemId)
            setDisplay(item)
            // The qualified this is needed because inside apply the bare this is the model; the
            // callback may be null when none was passed in.
            setTextListener(this@TorbeRoBasketItemsController.onBasketItemClick)
        })
}
