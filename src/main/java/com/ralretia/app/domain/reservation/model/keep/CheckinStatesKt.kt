/*
 * Derives check-in progress by comparing step states with DONE and OPEN.
 */
@file:JvmName("CheckinStatesKt")

package com.ralretia.app.domain.reservation.model.keep

import app.seltazo.GuestType

fun CheckinStates.didScanPassports(): Boolean {
    // True when any of the three guest passport steps is DONE; the select-guests state is not
    // checked.
    return passportStateChild == CheckinStatesState.DONE ||
        passportStateSecondaryGuest == CheckinStatesState.DONE ||
        passportStatePrimaryGuest == CheckinStatesState.DONE
}

fun CheckinStates.getCurrentPassportStepRole(): GuestType? {
    // Checked in order, so PRIMARY wins when several are OPEN; null when none is.
    return when {
        passportStatePrimaryGuest == CheckinStatesState.OPEN -> GuestType.PRIMARY
        passportStateSecondaryGuest == CheckinStatesState.OPEN -> GuestType.SECONDARY
        passportStateChild == CheckinStatesState.OPEN -> GuestType.CHILD
        else -> null
    }
}

fun CheckinStates.started(): Boolean {
    // Compares the state's type, not the state itself, with DONE.
    return checkinDetailsState.type == CheckinStatesStateType.DONE
}
