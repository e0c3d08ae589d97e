/*
 * Forwards each check-in error toast to the fragment's showCheckinToast, as a one-argument
 * function.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.checkin.error.ErrorToast

class CheckinToastHandler(private val receiver: ReservationDetailsOverviewFragment) : ((ErrorToast)->Unit) {
    override fun invoke(p1: ErrorToast) {
        receiver.showCheckinToast(p1)
    }
}
