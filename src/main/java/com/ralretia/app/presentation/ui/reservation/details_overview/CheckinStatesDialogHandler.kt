/*
 * Forwards each check-in states value to showDialog on the room selection view model, exposing
 * that call as a plain function.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.checkin.roomselection.ReturnCheckinRoomSelectionViewModel
import app.checkin4.CheckinStatesData

class CheckinStatesDialogHandler(private val receiver: ReturnCheckinRoomSelectionViewModel) : ((CheckinStatesData)->Unit) {
    override fun invoke(p1: CheckinStatesData) {
        receiver.showDialog(p1)
    }
}
