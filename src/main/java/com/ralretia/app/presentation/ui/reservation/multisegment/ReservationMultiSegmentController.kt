/*
 * Turns a flat list of reservation items into Epoxy models. buildModels walks the data in order
 * and sends each header, reservation or divider to its own builder, so rows appear in list order.
 * Only reservation rows receive the click callback given to the constructor.
 */
package com.ralretia.app.presentation.ui.reservation.multisegment

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyController
import reservation.ui.model.ReservationListItem
import reservation.ui.model.ReservationMultiSegmentClickInfo
import app.ui.reservation.DividerModel
import app.ui.reservation.HeaderModel
import app.ui.reservation.ItemModel

class ReservationMultiSegmentController(private val onReservationClicked: (reservation: ReservationMultiSegmentClickInfo) -> Unit) :
    TypedEpoxyController<List<ReservationListItem>>() {
    override fun buildModels(data: List<ReservationListItem>?) {
        // Null data adds no models, which leaves the list empty.
        if (data == null) return
        data.forEach { item ->
            when (item) {
                is ReservationListItem.Header -> header(item)
                is ReservationListItem.Reservation -> reservation(item)
                is ReservationListItem.Divider -> divider(item)
            }
        }
    }

    private fun EpoxyController.divider(divider: ReservationListItem.Divider) {
        this.add(DividerModel().apply {
            // The divider's index is used as its model ID.
            id(divider.index)
        })
    }

    private fun EpoxyController.header(
        header: ReservationListItem.Header
    ) {
        this.add(HeaderModel().apply {
            // The ID comes from the header's hashCode, so headers that hash the same get the same
            // ID.
            id(header.hashCode())
            setHeader(header)
        })
    }

    private fun EpoxyController.reservation(
        item: ReservationListItem.Reservation
    ) {
        this.add(ItemModel().apply {
            id(item.hashCode())
            // The label is needed because inside apply `this` is the ItemModel, not the
            // controller.
            setClickListener(this@ReservationMultiSegmentController.onReservationClicked)
            setItem(item)
        })
    }
}
