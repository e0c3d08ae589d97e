package checkin.keycard

import app.checkin4.Reservation
import app.keycard2.KeyCardReminderType

internal suspend fun CheckinKeyCardViewModel.checkInRetryAction(
    throwable: Throwable,
    reservation: Reservation,
) {
    pendingScanAttempts += 1
    // Counted before the test, so the first two failures offer a retry and later ones show the
    // general error.
    if (pendingScanAttempts <= 2) {
        showDisplay(displayFactories.createCheckinRetryErrorDisplay())
        reminderTracker.track(
            KeyCardReminderType.CHECK_IN_TRY_AGAIN,
            reservation.identifier,
        )
    } else {
        showDisplay(displayFactories.createGeneralErrorDisplay())
        reminderTracker.track(
            KeyCardReminderType.CHECK_IN,
            reservation.identifier,
        )
    }
}
