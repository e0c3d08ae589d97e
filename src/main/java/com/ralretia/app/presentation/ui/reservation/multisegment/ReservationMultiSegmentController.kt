package com.ralretia.app.presentation.ui.reservation.multisegment

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.o_2
import reservation.ui.model.ReservationListItem
import reservation.ui.model.ReservationMultiSegmentClickInfo
import views.DividerModel_
import views.HeaderModel_
import views.ItemModel_

class ReservationMultiSegmentController(private val onReservationClicked: (reservation: ReservationMultiSegmentClickInfo) -> Unit) :
    TypedEpoxyController<List<ReservationListItem>>() {
    override fun buildModels(data: List<ReservationListItem>?) {
        // No data means no models are added, so the list shows nothing.
        if (data == null) return
        data.forEach { item ->
            when (item) {
                is ReservationListItem.Header -> header(item)
                is ReservationListItem.Reservation -> reservation(item)
                is ReservationListItem.Divider -> divider(item)
            }
        }
    }

    private fun o_2.divider(divider: ReservationListItem.Divider) {
        this.add(DividerModel_().apply {
            // The index is the id, so each divider needs a distinct index to keep ids unique.
            id(divider.index)
        })
    }

    private fun o_2.header(
        header: ReservationListItem.Header
    ) {
        this.add(HeaderModel_().apply {
            id(header.hashCode())
            setHeader(header)
        })
    }

    private fun o_2.reservation(
        item: ReservationListItem.Reservation
    ) {
        this.add(ItemModel_().apply {
            // The id follows hashCode, so it changes whenever hashCode does; every row shares one
            // callback.
            id(item.hashCode())
            setClickListener(onReservationClicked)
            setItem(item)
        })
    }
}
