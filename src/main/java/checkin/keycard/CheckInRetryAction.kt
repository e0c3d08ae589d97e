/*
 * Counts failed check-ins in pendingScanAttempts. While the incremented count is at most 2, it
 * shows the retry display and saves a CHECK_IN_TRY_AGAIN reminder; past that, it shows the general
 * error and saves CHECK_IN.
 */
package checkin.keycard

import app.checkin4.Reservation
import app.keycard2.KeyCardReminderType

internal suspend fun CheckinKeyCardViewModel.checkInRetryAction(
    throwable: Throwable,
    reservation: Reservation,
) {
    pendingScanAttempts += 1
    // A count at 2 becomes 3 here and takes the general error branch.
    if (pendingScanAttempts <= 2) {
        publishDisplay(displayFactories.createCheckinRetryErrorDisplay())
        setKeyCardErrorReminder.saveKeyCardType(
            KeyCardReminderType.CHECK_IN_TRY_AGAIN,
            reservation.identifier,
        )
    } else {
        publishDisplay(displayFactories.createGeneralErrorDisplay())
        setKeyCardErrorReminder.saveKeyCardType(
            KeyCardReminderType.CHECK_IN,
            reservation.identifier,
        )
    }
}
