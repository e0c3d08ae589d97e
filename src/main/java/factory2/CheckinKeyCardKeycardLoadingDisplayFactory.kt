/*
 * Builds the full-screen loading state shown while a key card is being assigned.
 */
package factory2

import app.checkin.keycard.CheckinKeyCardDisplay
import app.translate.Translate

class CheckinKeyCardKeycardLoadingDisplayFactory(private val translate: Translate) {

    /**
     * Only the title is translated; the description stays empty and no button is set.
     */
    suspend fun create() = CheckinKeyCardDisplay(
        title = translate.translate("create_keycard.loading_message.assign_keycard"),
        description = "",
        lottie = null,
        buttonMain = null,
        buttonSecondary = null,
        fullLoading = true
    )

    companion object
}
