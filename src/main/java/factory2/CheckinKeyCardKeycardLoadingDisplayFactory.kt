package factory2

import app.checkin.keycard.KeyCardDisplay
import app.translate.Translate

class CheckinKeyCardKeycardLoadingDisplayFactory(private val translate: Translate) {

    /**
     * Loading state. isLoading is set and no button exists, so the user has no action while
     * waiting.
     */
    suspend fun create() = KeyCardDisplay(
        title = translate.translate("create_keycard.loading_message.assign_keycard"),
        subtitle = "",
        lottie = null,
        button = null,
        secondaryButton = null,
        isLoading = true
    )

    companion object
}
