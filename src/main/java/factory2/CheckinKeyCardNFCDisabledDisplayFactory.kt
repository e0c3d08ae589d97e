/*
 * Builds the key card screen shown when NFC is disabled, leaving the title color at its default
 * and offering one button.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.translate.Translate

class CheckinKeyCardNFCDisabledDisplayFactory(private val translate: Translate) {

    /**
     * The button carries the NFC action, while its accessibility text reuses the scanning continue
     * key rather than an NFC-specific one.
     */
    suspend fun create() = CheckinKeyCardDisplay(
        title = translate.translate("create_keycard.title"),
        description = translate.translate("create_keycard.nfc_disabled.body"),
        lottie = null,
        buttonMain = CheckinKeyCardButtonDisplay(
            title = translate.translate("create_keycard.nfc_disabled.button"),
            action = KeyCardAction.NFC,
            accessibilityAction = translate.translate("accessibility.create_keycard.scanning.continue.action")
        ),
        buttonSecondary = null
    )

    companion object
}
