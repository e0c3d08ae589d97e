/*
 * Builds the key card screen for a first key card that failed with no retry offered: an
 * error-colored title, a description, no animation and one button.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardKeyCardFinalErrorDisplayFactory(private val translate: Translate) {

    /**
     * Suspends because each of its four texts comes through translate; its only button carries
     * EXIT, so the user can leave but cannot scan again.
     */
    suspend fun create() = CheckinKeyCardDisplay(
        title = translate.translate("create_keycard.keycard_error_message.title"),
        titleColor = Colors.error,
        description = translate.translate("create_keycard.keycard_error_message.first_keycard_failed.subtitle"),
        lottie = null,
        buttonMain = CheckinKeyCardButtonDisplay(
            title = translate.translate("create_keycard.general_error.button.continue"),
            action = KeyCardAction.EXIT,
            accessibilityAction = translate.translate("accessibility.create_keycard.error.exit.action")
        ),
        buttonSecondary = null,
    )

    companion object
}
