package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.KeyCardButtonDisplay
import app.checkin.keycard.KeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardKeyCardFinalErrorDisplayFactory(private val translate: Translate) {

    /**
     * Final error screen. Its only button sends EXIT instead of offering a retry, so the user
     * cannot scan again from here.
     */
    suspend fun create() = KeyCardDisplay(
        title = translate.translate("create_keycard.keycard_error_message.title"),
        iconRes = Colors.error,
        subtitle = translate.translate("create_keycard.keycard_error_message.first_keycard_failed.subtitle"),
        lottie = null,
        button = KeyCardButtonDisplay(
            text = translate.translate("create_keycard.general_error.button.continue"),
            action = KeyCardAction.EXIT,
            accessibilityLabel = translate.translate("accessibility.create_keycard.error.exit.action")
        ),
        secondaryButton = null,
    )

    companion object
}
