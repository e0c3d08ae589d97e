package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.KeyCardButtonDisplay
import app.checkin.keycard.KeyCardDisplay
import app.checkin.keycard.KeyCardLottieDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardScanRetryDisplayFactory(private val translate: Translate) {

    /**
     * Unlike the other error screens, this one keeps an animation that plays once because
     * shouldLoop is false. Its retry button shares its text and accessibility keys with the retry
     * error screen.
     */
    suspend fun create() = KeyCardDisplay(
        title = translate.translate("create_keycard.scanning_error.title"),
        iconRes = Colors.error,
        subtitle = translate.translate("create_keycard.scanning_error.subtitle"),
        lottie = KeyCardLottieDisplay(
            assetName = "keycard/keycard_scanning.json",
            shouldLoop = false
        ),
        button = KeyCardButtonDisplay(
            text = translate.translate("create_keycard.check_in_error.button.retry"),
            action = KeyCardAction.RETRY_SCAN,
            accessibilityLabel = translate.translate("accessibility.create_keycard.error.retry_scan.action")
        ),
        secondaryButton = null
    )

    companion object
}
