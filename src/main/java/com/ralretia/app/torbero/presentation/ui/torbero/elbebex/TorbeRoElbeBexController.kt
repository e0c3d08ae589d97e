/*
 * Turns a list of ElbeBex display items into Epoxy rows. buildModels walks the list in order and
 * hands each header, outlet or footer item to a builder that creates the matching model, sets its
 * display and adds it to this controller. Every footer and outlet row shares the two callbacks
 * passed in at construction.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.elbebex

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.dining.pickup.ElbeBexDisplay
import app.dining.pickup.ElbeBexFooterDisplay
import app.dining.pickup.ElbeBexHeaderDisplay
import app.dining.pickup.ElbeBexOutletDisplay
import app.torbero.elbebex.ElbeBexFooterModel
import app.torbero.elbebex.ElbeBexHeaderModel
import app.torbero.elbebex.ElbeBexOutletModel

class TorbeRoElbeBexController(
    private val onRecentOrdersClicked: () -> Unit,
    private val onOutletClick: (String, String) -> Unit
) : TypedEpoxyController<List<ElbeBexDisplay>>() {
    override fun buildModels(data: List<ElbeBexDisplay>) {
        // Items of any other ElbeBexDisplay type add no row.
        data.forEach { display ->
            when (display) {
                is ElbeBexHeaderDisplay -> header(this, display)
                is ElbeBexOutletDisplay -> outlet(this, display)
                is ElbeBexFooterDisplay -> footer(this, display)
            }
        }
    }

    private fun footer(collector: ModelCollector, header: ElbeBexFooterDisplay) {
        ElbeBexFooterModel().apply {
            // The row id is the item's hashCode, so a footer keeps its identity across rebuilds
            // only while that hash stays the same.
            id(header.hashCode())
            setDisplay(header)
            setOnClick(onRecentOrdersClicked)
        }.also { collector.add(it) }
    }

    private fun header(collector: ModelCollector, header: ElbeBexHeaderDisplay) {
        ElbeBexHeaderModel().apply {
            id(header.hashCode())
            setDisplay(header)
        }.also { collector.add(it) }
    }

    private fun outlet(collector: ModelCollector, outlet: ElbeBexOutletDisplay) {
        ElbeBexOutletModel().apply {
            // Outlet rows are keyed by outletId, so Epoxy diffing treats a changed outlet as the
            // same row.
            id(outlet.outletId)
            setDisplay(outlet)
            setOnChange(onOutletClick)
        }.also { collector.add(it) }
    }
}
