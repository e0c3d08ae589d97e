/*
 * Holds a state for each of ten check-in steps; extension functions compare these states to decide
 * whether check-in has begun and which passport step is open.
 */
package com.ralretia.app.domain.reservation.model.keep

data class CheckinStates(
    val checkinDetailsState: CheckinStatesState,
    val balancePaymentState: CheckinStatesState,
    val talraToState: CheckinStatesState,
    val passportStateSelectGuests: CheckinStatesState,
    val passportStatePrimaryGuest: CheckinStatesState,
    val passportStateSecondaryGuest: CheckinStatesState,
    val passportStateChild: CheckinStatesState,
    val mandatoryInvoiceState: CheckinStatesState,
    val selectRoomState: CheckinStatesState,
    val createKeyState: CheckinStatesState
)
