package checkin.keycard

import kotlin.Unit

/**
 * Lambda that sends an empty reminder after check-in.
 */
internal class CheckInNavigationLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Unit) -> Unit {

    /**
     * Sends a reminder with a null type and a null reservation id.
     */
    override fun invoke(it: Unit) {
        viewModel.setKeyCardErrorReminder.saveKeyCardType(null, null)
    }
}
