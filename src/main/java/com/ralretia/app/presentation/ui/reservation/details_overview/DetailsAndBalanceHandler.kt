/*
 * Forwards each reservation data value to the overview view model's onReservationDataChanged, as a
 * plain function.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.checkin.flow.ReservationData

class DetailsAndBalanceHandler(private val receiver: ReservationDetailsOverviewViewModel) : ((ReservationData)->Unit) {
    override fun invoke(p1: ReservationData) {
        receiver.onReservationDataChanged(p1)
    }

}
