package app.checkin.error

import app.snackbar.Emoji
import app.translate.Translate
import checkinerror.CheckInError

/** The toasts shown when the check-in flow closes because no room can be given to the guests. */
class CheckInErrorProvider(private val translate: Translate) {

    suspend fun provideNotEnoughRooms(): CheckInError =
        CheckInError(translate.translate("checkin.error.not_enough_rooms"), type = Emoji.STOP)

    suspend fun provideDuplicateGuests(): CheckInError =
        CheckInError(translate.translate("checkin.error.duplicate_guests"), type = Emoji.STOP)
}
