package app.checkin.step

import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.didScanPassports
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

/**
 * Stateless step resolver that maps the flags in CheckinStates to a IxmeRenStep. Each function
 * returns null when no rule matches, including for a null step.
 */
class CheckinData {

    /**
     * Returns the step to show after currentStep. Each branch checks the flags in a fixed priority
     * and returns the first match. For example, from SELECT_ROOM with details DONE, primary
     * passport NOT_NEEDED, talraToState DONE and balance OPEN, the result is OPEN_BALANCE_PAYMENT.
     */
    fun getPendingStep(
        checkinStates: CheckinStates,
        currentStep: IxmeRenStep?
    ): IxmeRenStep? {
        // Stays null for a null currentStep and for any step not listed in the when, such as
        // CREATE_KEY, BLOCKED_PASSPORT or LOCATION_SETTINGS, because those reach the else branch.
        var pendingStep: IxmeRenStep? = null
        when (currentStep) {
            // The three steps up to and including check details share one resolution, which walks
            // the whole remaining flow from the start.
            IxmeRenStep.CHECK_DETAILS, IxmeRenStep.SELECT_ROOM, IxmeRenStep.SELECT_ROOM_SUCCESS -> {
                // Unfinished details send the guest back there, unless they are already on that step
                if (checkinStates.checkinDetailsState != CheckinStatesState.DONE
                    && currentStep != IxmeRenStep.CHECK_DETAILS
                ) {
                    pendingStep = IxmeRenStep.CHECK_DETAILS
                    return pendingStep
                }
                // A name mismatch on the primary passport takes precedence over every later step.
                // It is reached only when details are DONE or the guest is already on
                // CHECK_DETAILS.
                if (checkinStates.passportStatePrimaryGuest == CheckinStatesState.BLOCKED_PASSPORT_NAME_MISMATCH) {
                    pendingStep = IxmeRenStep.BLOCKED_PASSPORT
                    return pendingStep
                }
                // When the primary passport is NOT_NEEDED, all passport and invoice checks are
                // skipped. Only talraToState and the balance decide the result, and
                // mandatoryInvoiceState is not consulted on this path.
                if (checkinStates.passportStatePrimaryGuest == CheckinStatesState.NOT_NEEDED) {
                    if (checkinStates.talraToState == CheckinStatesState.OPEN) {
                        pendingStep = IxmeRenStep.HOUSE_RULES
                        return pendingStep
                    }
                    // A balance already DONE leads to the success variant instead of the payment
                    // screen. Every branch below that ends in payment follows the same rule.
                    pendingStep = if (checkinStates.balancePaymentState == CheckinStatesState.DONE) {
                        IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                    } else {
                        IxmeRenStep.OPEN_BALANCE_PAYMENT
                    }
                    return pendingStep
                }
                // Priority is guest selection, primary, secondary, child, then the
                // didScanPassports result, then invoice, house rules and payment. For example,
                // with guest selection and primary DONE and secondary OPEN, the result is
                // PASSPORT_VERIFICATION_SECOND_GUEST.
                pendingStep = if (checkinStates.passportStateSelectGuests == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION
                } else if (checkinStates.passportStatePrimaryGuest == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST
                } else if (checkinStates.passportStateSecondaryGuest == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST
                } else if (checkinStates.passportStateChild == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_CHILD
                } else if (checkinStates.didScanPassports()) {
                    IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS
                } else if (checkinStates.mandatoryInvoiceState == CheckinStatesState.OPEN) {
                    IxmeRenStep.MANDATORY_INVOICE_ADDRESS
                } else if (checkinStates.talraToState == CheckinStatesState.OPEN) {
                    IxmeRenStep.HOUSE_RULES
                } else if (checkinStates.balancePaymentState == CheckinStatesState.DONE) {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                } else {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT
                }
                return pendingStep
            }
            // Primary passport follows guest selection unconditionally, without checking
            // passportStatePrimaryGuest.
            IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION -> {
                pendingStep = IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST
                return pendingStep
            }
            // Each passport branch continues the chain from the next guest kind onward. Unlike the
            // first branch, these never return PASSPORT_VERIFICATION_SUCCESS.
            IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST -> {
                pendingStep = if (checkinStates.passportStateSecondaryGuest == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST
                } else if (checkinStates.passportStateChild == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_CHILD
                } else if (checkinStates.mandatoryInvoiceState == CheckinStatesState.OPEN) {
                    IxmeRenStep.MANDATORY_INVOICE_ADDRESS
                } else if (checkinStates.talraToState == CheckinStatesState.OPEN) {
                    IxmeRenStep.HOUSE_RULES
                } else if (checkinStates.balancePaymentState == CheckinStatesState.DONE) {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                } else {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT
                }
                return pendingStep
            }
            IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST -> {
                pendingStep = if (checkinStates.passportStateChild == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_CHILD
                } else if (checkinStates.mandatoryInvoiceState == CheckinStatesState.OPEN) {
                    IxmeRenStep.MANDATORY_INVOICE_ADDRESS
                } else if (checkinStates.talraToState == CheckinStatesState.OPEN) {
                    IxmeRenStep.HOUSE_RULES
                } else if (checkinStates.balancePaymentState == CheckinStatesState.DONE) {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                } else {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT
                }
                return pendingStep
            }
            // Child and the passport success screen share the same tail: invoice if OPEN, then
            // house rules if OPEN, then the payment variant.
            IxmeRenStep.PASSPORT_VERIFICATION_CHILD, IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS -> {
                pendingStep = if (checkinStates.mandatoryInvoiceState == CheckinStatesState.OPEN) {
                    IxmeRenStep.MANDATORY_INVOICE_ADDRESS
                } else if (checkinStates.talraToState == CheckinStatesState.OPEN) {
                    IxmeRenStep.HOUSE_RULES
                } else if (checkinStates.balancePaymentState == CheckinStatesState.DONE) {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                } else {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT
                }
                return pendingStep
            }
            // House rules follows the invoice step regardless of talraToState.
            IxmeRenStep.MANDATORY_INVOICE_ADDRESS -> {
                pendingStep = IxmeRenStep.HOUSE_RULES
                return pendingStep
            }
            // From house rules, an OPEN guest selection or primary passport sends the flow back
            // into passports. Secondary, child and invoice flags are not checked here.
            IxmeRenStep.HOUSE_RULES -> {
                pendingStep = if (checkinStates.passportStateSelectGuests == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION
                } else if (checkinStates.passportStatePrimaryGuest == CheckinStatesState.OPEN) {
                    IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST
                } else if (checkinStates.balancePaymentState == CheckinStatesState.DONE) {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                } else {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT
                }
                return pendingStep
            }
            // After payment, the only further step is CREATE_KEY when createKeyState is OPEN.
            // Otherwise, for example when the key state is DONE, the result stays null.
            IxmeRenStep.OPEN_BALANCE_PAYMENT, IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS -> {
                if (checkinStates.createKeyState == CheckinStatesState.OPEN) {
                    pendingStep = IxmeRenStep.CREATE_KEY
                }
                return pendingStep
            }
            else -> return pendingStep
        }
    }

    /**
     * Returns the step that comes before currentStep. Branches jump over some steps; for example,
     * from payment the result is always HOUSE_RULES, even when an invoice step was shown.
     */
    fun getStepBefore(
        checkinStates: CheckinStates,
        currentStep: IxmeRenStep?
    ): IxmeRenStep? {
        // Holds the earlier step being returned. It stays null for SELECT_ROOM,
        // SELECT_ROOM_SUCCESS, MANDATORY_INVOICE_ADDRESS, any other unlisted step, and a null
        // currentStep.
        var nextStep: IxmeRenStep? = null
        when (currentStep) {
            IxmeRenStep.OPEN_BALANCE_PAYMENT, IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS -> {
                nextStep = IxmeRenStep.HOUSE_RULES
                return nextStep
            }
            IxmeRenStep.HOUSE_RULES -> {
                // NOT_NEEDED goes back to details. Any state other than DONE or SKIPPED goes back
                // to the primary passport. DONE or SKIPPED goes to the success screen, so a
                // SKIPPED primary passport yields PASSPORT_VERIFICATION_SUCCESS.
                nextStep = if (checkinStates.passportStatePrimaryGuest === CheckinStatesState.NOT_NEEDED) {
                    IxmeRenStep.CHECK_DETAILS
                } else if (checkinStates.passportStatePrimaryGuest !== CheckinStatesState.DONE && checkinStates.passportStatePrimaryGuest !== CheckinStatesState.SKIPPED) {
                    IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST
                } else {
                    IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS
                }
                return nextStep
            }
            IxmeRenStep.CHECK_DETAILS -> {
                // The success variant is chosen only when selectRoomState is DONE; any other state
                // yields SELECT_ROOM.
                nextStep = if (checkinStates.selectRoomState === CheckinStatesState.DONE) {
                    IxmeRenStep.SELECT_ROOM_SUCCESS
                } else {
                    IxmeRenStep.SELECT_ROOM
                }
                return nextStep
            }
            // All five passport steps go back to the same place. Details come first if not DONE;
            // otherwise the result is the room step variant that matches selectRoomState.
            IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST, IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION, IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST, IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS, IxmeRenStep.PASSPORT_VERIFICATION_CHILD -> {
                nextStep = if (checkinStates.checkinDetailsState === CheckinStatesState.DONE) {
                    if (checkinStates.selectRoomState === CheckinStatesState.DONE) {
                        IxmeRenStep.SELECT_ROOM_SUCCESS
                    } else {
                        IxmeRenStep.SELECT_ROOM
                    }
                } else {
                    IxmeRenStep.CHECK_DETAILS
                }
                return nextStep
            }
            // The key step goes back to whichever payment variant matches balancePaymentState.
            IxmeRenStep.CREATE_KEY -> {
                nextStep = if (checkinStates.balancePaymentState === CheckinStatesState.DONE) {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS
                } else {
                    IxmeRenStep.OPEN_BALANCE_PAYMENT
                }
                return nextStep
            }
            else -> return nextStep
        }
    }

    /**
     * Derives the step from the states alone, without a previous step. A passport name mismatch
     * wins first, then a location error on room selection, then the first OPEN flag in the nested
     * order below. It never returns a success variant.
     */
    fun getCurrentStep(checkinStates: CheckinStates): IxmeRenStep? {
        var currentStep: IxmeRenStep? = null
        if (checkinStates.passportStatePrimaryGuest === CheckinStatesState.BLOCKED_PASSPORT_NAME_MISMATCH) {
            currentStep = IxmeRenStep.BLOCKED_PASSPORT
        } else if (checkinStates.selectRoomState === CheckinStatesState.NOT_AVAILABLE_LOCATION_ERROR) {
            currentStep = IxmeRenStep.LOCATION_SETTINGS
        } else {
            // Order is room, details, guest selection, primary, secondary, child, invoice,
            // balance, talraToState, key. Balance is checked before talraToState here, whereas
            // getPendingStep checks talraToState first. For example, with both OPEN this returns
            // OPEN_BALANCE_PAYMENT.
            when (checkinStates.selectRoomState) {
                CheckinStatesState.OPEN -> currentStep = IxmeRenStep.SELECT_ROOM
                else -> when (checkinStates.checkinDetailsState) {
                    CheckinStatesState.OPEN -> currentStep = IxmeRenStep.CHECK_DETAILS
                    else -> when (checkinStates.passportStateSelectGuests) {
                        CheckinStatesState.OPEN -> currentStep =
                            IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION
                        else -> when (checkinStates.passportStatePrimaryGuest) {
                            CheckinStatesState.OPEN -> currentStep =
                                IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST
                            else -> when (checkinStates.passportStateSecondaryGuest) {
                                CheckinStatesState.OPEN -> currentStep =
                                    IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST
                                else -> when (checkinStates.passportStateChild) {
                                    CheckinStatesState.OPEN -> currentStep =
                                        IxmeRenStep.PASSPORT_VERIFICATION_CHILD
                                    else -> when (checkinStates.mandatoryInvoiceState) {
                                        CheckinStatesState.OPEN -> currentStep =
                                            IxmeRenStep.MANDATORY_INVOICE_ADDRESS
                                        else -> when (checkinStates.balancePaymentState) {
                                            CheckinStatesState.OPEN -> currentStep =
                                                IxmeRenStep.OPEN_BALANCE_PAYMENT
                                            else -> when (checkinStates.talraToState) {
                                                CheckinStatesState.OPEN -> currentStep =
                                                    IxmeRenStep.HOUSE_RULES
                                                else -> when (checkinStates.createKeyState) {
                                                    CheckinStatesState.OPEN -> currentStep =
                                                        IxmeRenStep.CREATE_KEY
                                                    else -> {}
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Null when no rule matched, for example when every flag is DONE or NOT_NEEDED.
        return currentStep
    }
}
