/*
 * Builds the key card screen shown after a scan attempt fails, pairing an error-colored title and
 * description with an animation and one retry button.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.checkin.keycard.CheckinKeyCardLottieDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardScanRetryDisplayFactory(private val translate: Translate) {

    suspend fun create() = CheckinKeyCardDisplay(
        title = translate.translate("create_keycard.scanning_error.title"),
        titleColor = Colors.error,
        description = translate.translate("create_keycard.scanning_error.subtitle"),
        lottie = CheckinKeyCardLottieDisplay(
            file = "keycard/keycard_scanning.json",
            loop = false
        ),
        buttonMain = CheckinKeyCardButtonDisplay(
            title = translate.translate("create_keycard.check_in_error.button.retry"),
            action = KeyCardAction.RETRY_SCAN,
            accessibilityAction = translate.translate("accessibility.create_keycard.error.retry_scan.action")
        ),
        buttonSecondary = null
    )

    companion object
}
