/*
 * Builds a custom dialog with a title, a description and primary and secondary button texts. Each
 * text is looked up through Translate using a fixed key held in the companion object.
 */
package app.privavan.error

import app.dialog.DialogType
import app.translate.Translate

class PrivaVanCustomErrorProvider(
    private val translate: Translate,
) {
    /**
     * Suspends for each of the four lookups in turn, so the dialog exists only after every text is
     * resolved.
     */
    suspend fun provide(): DialogType =
        DialogType.CustomDialogType(
            title = translate.translate(ERROR_SCREEN_TITLE),
            description = translate.translate(ERROR_SCREEN_BODY),
            button = translate.translate(RETRY_BUTTON),
            secondaryButton = translate.translate(KIOSK_BUTTON),
        )

    companion object {
        private const val ERROR_SCREEN_TITLE = "passport_scanning.nfc_retry.title"
        private const val ERROR_SCREEN_BODY = "passport_scanning.nfc_retry.body"
        private const val RETRY_BUTTON =
            "passport_scanning.nfc_retry.retry_button_title"
        private const val KIOSK_BUTTON =
            "passport_scanning.nfc_retry.kiosk_button_title"
    }
}
