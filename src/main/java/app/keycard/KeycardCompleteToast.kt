/*
 * Picks one of two translated messages, or null, from two flags: isSecondCard wins over
 * fromMobileKey, and when both are false no translation is requested.
 */
package app.keycard

import app.translate.Translate

class KeycardCompleteToast(
    private val translate: Translate,
) {

    suspend fun getKeycardCompleteMessage(isSecondCard: Boolean, fromMobileKey: Boolean): String? =
        if (isSecondCard) {
            translate.translate("keycard_complete.toast.second_keycard")
        } else if (fromMobileKey) {
            translate.translate("keycard_complete.toast.first_keycard")
        } else null

    companion object
}
