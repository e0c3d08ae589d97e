/*
 * Maps check-in flow steps to a shared key per group, so a step and its success step, or all
 * passport steps, read the same key.
 */
package checkin.step

import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

/** The key that names a check-in step in translation keys; steps without one give null. */
object CheckinStepKeys {
    /**
     * Each listed step gives its group key; every other step falls to else and gives null, which
     * callers must handle.
     */
    fun stepKey(step: IxmeRenStep): String? = when (step) {
        IxmeRenStep.CHECK_DETAILS -> "check_details"
        IxmeRenStep.OPEN_BALANCE_PAYMENT,
        IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS -> "payment"
        IxmeRenStep.HOUSE_RULES -> "house_rules"
        IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION,
        IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST,
        IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST,
        IxmeRenStep.PASSPORT_VERIFICATION_CHILD,
        IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS -> "passport"
        IxmeRenStep.SELECT_ROOM,
        IxmeRenStep.SELECT_ROOM_SUCCESS -> "select_room"
        IxmeRenStep.CREATE_KEY,
        IxmeRenStep.CREATE_SECOND_KEY -> "create_key"
        else -> null
    }
}
