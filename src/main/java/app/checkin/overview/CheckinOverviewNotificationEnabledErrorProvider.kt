package app.checkin.overview

import app.errors.translation.ErrorToastPair
import app.translate.Translate

class CheckinOverviewNotificationEnabledErrorProvider(private val translate: Translate) {

    companion object

    /**
     * The same key serves as the companyKey and as the translation key for the message.
     */
    suspend fun provide(): ErrorToastPair {
        return ErrorToastPair(
            companyKey = "error.notifications_cannot_be_disabled",
            message = translate.translate(key = "error.notifications_cannot_be_disabled")
        )
    }
}
