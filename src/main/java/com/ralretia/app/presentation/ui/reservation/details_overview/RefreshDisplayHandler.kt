/*
 * Forwards each refresh display state to the fragment's setRefreshDisplay, so the caller can hold
 * it as a plain function.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay

class RefreshDisplayHandler(private val receiver: ReservationDetailsOverviewFragment) : ((RefreshDisplay)->Unit) {
    override fun invoke(p1: RefreshDisplay) {
        receiver.setRefreshDisplay(p1)
    }

}
