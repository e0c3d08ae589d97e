package com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.display3.Display2
import app.display3.Display2.OrderDisplay
import app.display3.Display2.TitleDisplay
import app.ui.orders.OrderModel_
import app.ui.orders.TopHeaderModel_

class TorbeRoLegacyRecentOrderController : TypedEpoxyController<List<Display2>>() {
    override fun buildModels(data: List<Display2>?) {
        // Null data adds no models; otherwise models follow list order, so headers render exactly
        // where they sit among the orders.
        data?.forEach {
            when (val display = it) {
                is TitleDisplay -> topHeader(this, display)
                is OrderDisplay -> order(this, display)
            }
        }
    }


    private fun order(controller: ModelCollector, item: OrderDisplay) {
        OrderModel_().apply {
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
