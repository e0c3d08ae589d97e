/*
 * Forwards each step to the fragment's openDestination; DestinationOpenerAlt in this package does
 * exactly the same.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

class DestinationOpener(private val receiver: ReservationDetailsOverviewFragment) : ((IxmeRenStep)->Unit) {
    override fun invoke(p1: IxmeRenStep) {
        receiver.openDestination(p1)
    }

}
