package checkin.keycard

import kotlin.Unit

/**
 * Coroutine that posts the result for the second key card.
 */
private class SecondCardFetchCoroutine(
    private val viewModel: CheckinKeyCardViewModel
) {

    suspend operator fun invoke(ignore: Unit) {
        // The message depends on both mobile-key fields, so they must be set before this runs.
        val display = viewModel.keyCardToastMapper.getKeycardCompleteMessage(
            isSecondCard = viewModel.isSecondCard,
            fromMobileKey = viewModel.fromMobileKey,
        )
        viewModel.toastEvent.postValue(display)
    }
}
