/*
 * Two extensions on IxmeRenStep. One tests whether a step is one of the three per-guest passport
 * steps. The other maps a step to a 1-based progress position that depends on whether a previous
 * reservation exists and whether the primary guest's passport is needed.
 */
package app.checkin.flow

import app.checkin4.CheckinStatesData
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep.*

fun IxmeRenStep.isPassportVerificationStep(): Boolean =
    this == PASSPORT_VERIFICATION_PRIMARY_GUEST ||
            this == PASSPORT_VERIFICATION_SECOND_GUEST ||
            this == PASSPORT_VERIFICATION_CHILD

fun IxmeRenStep.getStepProgress(checkinStatesData: CheckinStatesData): Int {
    // Any state other than NOT_NEEDED, including OPEN, counts as needed, and only the primary
    // guest's state is checked.
    val passportNeeded = checkinStatesData.checkinStates.passportStatePrimaryGuest != CheckinStatesState.NOT_NEEDED

    // With no previous reservation, steps are numbered from SELECT_ROOM through CHECK_DETAILS. A
    // passport state of NOT_NEEDED moves later steps one lower, e.g. HOUSE_RULES 3 instead of 4.
    if (checkinStatesData.previousReservation == null) {
        return when (this) {
            // A room selection and its success screen share position 1.
            SELECT_ROOM -> 1
            SELECT_ROOM_SUCCESS -> 1

            // All passport and invoice-address steps share position 3, even though CHECK_DETAILS,
            // at 2, comes after them in declaration order.
            PASSPORT_VERIFICATION_PRIMARY_GUEST,
            PASSPORT_VERIFICATION_SECOND_GUEST,
            PASSPORT_VERIFICATION_CHILD,
            MANDATORY_INVOICE_ADDRESS,
            PASSPORT_VERIFICATION_GUEST_SELECTION,
            PASSPORT_VERIFICATION_SUCCESS -> 3

            CHECK_DETAILS -> 2
            HOUSE_RULES -> if (passportNeeded) 4 else 3
            OPEN_BALANCE_PAYMENT -> if (passportNeeded) 5 else 4
            OPEN_BALANCE_PAYMENT_SUCCESS -> if (passportNeeded) 5 else 4
            else -> if (passportNeeded) 6 else 5
        }
    }

    // With a previous reservation, CHECK_DETAILS and HOUSE_RULES fold into position 1 together
    // with room selection.
    return when (this) {
        CHECK_DETAILS -> 1
        HOUSE_RULES -> 1
        SELECT_ROOM -> 1

        SELECT_ROOM_SUCCESS -> 1

        PASSPORT_VERIFICATION_PRIMARY_GUEST,
        PASSPORT_VERIFICATION_SECOND_GUEST,
        PASSPORT_VERIFICATION_CHILD,
        MANDATORY_INVOICE_ADDRESS,
        PASSPORT_VERIFICATION_GUEST_SELECTION,
        PASSPORT_VERIFICATION_SUCCESS -> 2

        // For example, with a passport needed the payment is at 3, after the passport group at 2.
        // Without one it drops to 1, and unlisted steps drop from 4 to 2.
        OPEN_BALANCE_PAYMENT -> if (passportNeeded) 3 else 1
        OPEN_BALANCE_PAYMENT_SUCCESS -> if (passportNeeded) 3 else 1

        else -> if (passportNeeded) 4 else 2
    }
}
