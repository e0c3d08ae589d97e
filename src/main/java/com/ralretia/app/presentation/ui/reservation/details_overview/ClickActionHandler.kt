/*
 * Exposes the fragment's handleClickAction as a function; each overview action is passed through
 * without filtering or change.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.reservation.overview.OverviewAction

class ClickActionHandler(private val receiver: ReservationDetailsOverviewFragment) : ((OverviewAction)->Unit) {
    override fun invoke(p1: OverviewAction) {
        receiver.handleClickAction(p1)
    }

}
