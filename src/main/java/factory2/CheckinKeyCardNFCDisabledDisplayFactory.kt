package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.KeyCardButtonDisplay
import app.checkin.keycard.KeyCardDisplay
import app.translate.Translate

class CheckinKeyCardNFCDisabledDisplayFactory(private val translate: Translate) {

    /**
     * No error icon is passed, unlike the error screens. The single button sends NFC, and its
     * accessibility label reuses the scanning continue key.
     */
    suspend fun create() = KeyCardDisplay(
        title = translate.translate("create_keycard.title"),
        subtitle = translate.translate("create_keycard.nfc_disabled.body"),
        lottie = null,
        button = KeyCardButtonDisplay(
            text = translate.translate("create_keycard.nfc_disabled.button"),
            action = KeyCardAction.NFC,
            accessibilityLabel = translate.translate("accessibility.create_keycard.scanning.continue.action")
        ),
        secondaryButton = null
    )

    companion object
}
