/*
 * Adapts the fragment's handleCancelAction into a one-argument function, passing each
 * cancel-dialog action straight through.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import checkin.cancelDialog.CancelDialogAction

class CancelDialogActionHandler(private val receiver: ReservationDetailsOverviewFragment) : ((CancelDialogAction)->Unit) {
    override fun invoke(p1: CancelDialogAction) {
        receiver.handleCancelAction(p1)
    }
}
