/*
 * Forwards each check-in error to the fragment's showToast as a one-argument function.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import checkinerror.CheckInError

class ToastHandler(private val receiver: ReservationDetailsOverviewFragment) : ((CheckInError)->Unit) {
    override fun invoke(p1: CheckInError) {
        receiver.showToast(p1)
    }
}
