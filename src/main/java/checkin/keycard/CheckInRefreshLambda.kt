package checkin.keycard

import kotlin.Unit

/**
 * Lambda that handles refresh event for second key card state.
 */
private class CheckInRefreshLambda(
    private val viewModel: CheckinKeyCardViewModel
) : (Unit) -> Unit {

    /**
     * Refreshes secondCardPending so its state is read again after the event.
     */
    override fun invoke(it: Unit) {
        viewModel.refreshSecondCardPending()
    }
}
