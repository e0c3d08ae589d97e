package app.checkin.overview

import app.errors.translation.ErrorToastPair
import app.translate.Translate

class CheckinOverviewNotificationEnabledErrorProvider(private val translate: Translate) {

    companion object {}

    /**
     * The same key serves as the key and as the translation key for the message.
     */
    suspend fun provide(): ErrorToastPair {
        return ErrorToastPair(
            key = "error.notifications_cannot_be_disabled",
            value = translate.translate(key = "error.notifications_cannot_be_disabled")
        )
    }
}
