/*
 * Turns a list of recent-order displays into Epoxy models: each title entry becomes a top header
 * and each order entry an order row, added in list order; entries of any other type add nothing.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.display3.RecentOrderDisplay
import app.display3.RecentOrderDisplay.OrderDisplay
import app.display3.RecentOrderDisplay.TitleDisplay
import app.ui.orders.OrderModel_
import app.ui.orders.TopHeaderModel_

class TorbeRoLegacyRecentOrderController : TypedEpoxyController<List<RecentOrderDisplay>>() {
    override fun buildModels(data: List<RecentOrderDisplay>?) {
        // A null list builds no models, leaving the list empty.
        data?.forEach {
            when (val display = it) {
                is TitleDisplay -> topHeader(this, display)
                is OrderDisplay -> order(this, display)
            }
        }
    }


    private fun order(controller: ModelCollector, item: OrderDisplay) {
        OrderModel_().apply {
            // Epoxy matches models between builds by this id, which comes from the item's
            // hashCode.
            id(item.hashCode())
            order(item)
        }.let(controller::add)
    }

    private fun topHeader(controller: ModelCollector, header: TitleDisplay) {
        TopHeaderModel_().apply {
            id(header.hashCode())
            display(header)
        }.let(controller::add)
    }
}
