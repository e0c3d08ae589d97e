package bookingtoast

import app.snackbar.Emoji
import app.translate.Translate
import checkinerror.CheckInError

/** The celebration toast shown once a booking change has gone through in the check-in flow. */
class ModifyBookingToastProvider(private val translate: Translate) {

    suspend fun provideMessage(): CheckInError =
        CheckInError(translate.translate("modify_booking.success_toast"), type = Emoji.CELEBRATION)
}
