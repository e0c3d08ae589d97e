package checkin.keycard

import app.checkin4.Reservation
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.keycard2.KeyCardReminderType

/**
 * Handler that manages errors during check-in and key card linking.
 */
internal class CheckInErrorHandler(
    private val viewModel: CheckinKeyCardViewModel,
    private val reservation: Reservation
) {

    suspend operator fun invoke(error: Throwable) {
        // Every failure counts, including limit errors, before the finished check reads the count.
        viewModel.linkAttempts++
        val isTimeOrAmountLimitReached = (error as? ApiException)?.error == ErrorCode.KEYCARD_TIME_OR_AMOUNT_LIMIT_REACHED
        // The final error is shown after more than two attempts or when the limit is reached
        val isLinkingFinished = viewModel.linkAttempts > 2 || isTimeOrAmountLimitReached
        // For example, a third failure makes linkAttempts 3, so the final display shows without
        // the limit code.
        if (!isLinkingFinished) {
            viewModel.publishDisplay(viewModel.displayFactories.createKeyCardRetryErrorDisplay())
        } else {
            viewModel.publishDisplay(viewModel.displayFactories.createKeyCardFinalErrorDisplay())
        }
        // The reminder type follows only the limit code. A final display reached by count still
        // sends TRY_AGAIN.
        if (isTimeOrAmountLimitReached) {
            viewModel.setKeyCardErrorReminder.saveKeyCardType(KeyCardReminderType.FINAL, reservation.identifier)
        } else {
            viewModel.setKeyCardErrorReminder.saveKeyCardType(KeyCardReminderType.TRY_AGAIN, reservation.identifier)
        }
    }
}
