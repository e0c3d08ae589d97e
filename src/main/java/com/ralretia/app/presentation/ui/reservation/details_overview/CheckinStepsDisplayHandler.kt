/*
 * Forwards each list of overview display items to the fragment's setDisplay, unchanged and in the
 * order received.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.reservation.overview.OverviewDisplay

class CheckinStepsDisplayHandler(private val receiver: ReservationDetailsOverviewFragment) : ((List<OverviewDisplay>)->Unit) {
    override fun invoke(p1: List<OverviewDisplay>) {
        receiver.setDisplay(p1)
    }

}
