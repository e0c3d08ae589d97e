package checkin.keycard

import kotlin.Unit

/**
 * Lambda that sets the second card flag during check-in.
 */
private class CheckInToggleLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Unit) -> Unit {

    /**
     * Marks the second card as set whenever this check-in event fires.
     */
    override fun invoke(it: Unit) {
        viewModel.isSecondCard = true
    }
}
