package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.KeyCardButtonDisplay
import app.checkin.keycard.KeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardKeyCardRetryErrorDisplayFactory(private val translate: Translate) {

    /**
     * Same title and error icon as the final error screen, but its single button sends RETRY_SCAN
     * so the card can be scanned again.
     */
    suspend fun create() = KeyCardDisplay(
        title = translate.translate("create_keycard.keycard_error_message.title"),
        iconRes = Colors.error,
        subtitle = translate.translate("create_keycard.keycard_error_message.first_keycard_retry.subtitle"),
        lottie = null,
        button = KeyCardButtonDisplay(
            text = translate.translate("create_keycard.check_in_error.button.retry"),
            action = KeyCardAction.RETRY_SCAN,
            accessibilityLabel = translate.translate("accessibility.create_keycard.error.retry_scan.action")
        ),
        secondaryButton = null,
    )

    companion object
}
