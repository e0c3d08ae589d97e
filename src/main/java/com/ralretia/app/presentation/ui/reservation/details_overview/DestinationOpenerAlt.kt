/*
 * Behaves identically to DestinationOpener: each step received is handed to the fragment's
 * openDestination.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

class DestinationOpenerAlt(private val receiver: ReservationDetailsOverviewFragment) : ((IxmeRenStep)->Unit) {
    override fun invoke(p1: IxmeRenStep) {
        receiver.openDestination(p1)
    }

}
