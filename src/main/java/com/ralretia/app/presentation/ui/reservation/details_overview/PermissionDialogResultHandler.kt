/*
 * Forwards each permission bottom-sheet click result to the fragment's handleDialogResult,
 * exposing that method as a one-argument function.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import app.permission.sheet.BottomSheetRequestPermissionClickInfo

class PermissionDialogResultHandler(private val receiver: ReservationDetailsOverviewFragment) : ((BottomSheetRequestPermissionClickInfo)->Unit) {
    override fun invoke(p1: BottomSheetRequestPermissionClickInfo) {
        receiver.handleDialogResult(p1)
    }
}
