package checkin.keycard

import kotlin.Unit

/**
 * Lambda that sends an empty reminder after the second key card was added.
 */
private class SecondCardUnitLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Unit) -> Unit {

    /**
     * Sends a reminder with no type and no reservation id. The Unit argument is ignored.
     */
    override fun invoke(it: Unit) {
        viewModel.setKeyCardErrorReminder.saveKeyCardType(null, null)
    }
}
