/*
 * Builds one OutletTimeModel row per display item, in list order, with no click handling; an empty
 * list yields no rows.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.outlettime

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.model.outlet.TorbeRoOutletTimeDisplay
import app.display2.OutletTimeModel

class TorbeRoOutletTimeController : TypedEpoxyController<List<TorbeRoOutletTimeDisplay>>() {

    override fun buildModels(data: List<TorbeRoOutletTimeDisplay>) {
        data.forEach {
            time(this, it)
        }
    }

    private fun time(collector: ModelCollector, item: TorbeRoOutletTimeDisplay) {
        OutletTimeModel().apply {
            // The id comes from the item's hashCode, so equal-hashing items share an id.
            id(item.hashCode())
            setDisplay(item)
        }.also { collector.add(it) }
    }

}
