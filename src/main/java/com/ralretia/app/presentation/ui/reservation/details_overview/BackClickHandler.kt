/*
 * A no-argument function that forwards each call to the fragment's onBackClick.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

class BackClickHandler(private val receiver: ReservationDetailsOverviewFragment) : (()-> Unit) {
    override fun invoke() {
        receiver.onBackClick()
    }

}
