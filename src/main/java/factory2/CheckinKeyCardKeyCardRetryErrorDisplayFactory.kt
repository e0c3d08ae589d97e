/*
 * Builds the key card screen for a first key card that may be tried again: an error-colored title,
 * a description, no animation and one retry button.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardKeyCardRetryErrorDisplayFactory(private val translate: Translate) {

    /**
     * Suspends for its four translate lookups; the button carries RETRY_SCAN instead of EXIT and
     * uses the same label key as the scan retry screen.
     */
    suspend fun create() = CheckinKeyCardDisplay(
        title = translate.translate("create_keycard.keycard_error_message.title"),
        titleColor = Colors.error,
        description = translate.translate("create_keycard.keycard_error_message.first_keycard_retry.subtitle"),
        lottie = null,
        buttonMain = CheckinKeyCardButtonDisplay(
            title = translate.translate("create_keycard.check_in_error.button.retry"),
            action = KeyCardAction.RETRY_SCAN,
            accessibilityAction = translate.translate("accessibility.create_keycard.error.retry_scan.action")
        ),
        buttonSecondary = null,
    )

    companion object
}
