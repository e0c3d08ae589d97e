package app.toast

import app.snackbar.Emoji
import app.translate.Translate

/**
 * Toast messages of the add-extras screen.
 */
class ToastProvider(private val translate: Translate) {

    /**
     * Shown after the chosen extras were saved on the reservation.
     */
    suspend fun getSuccessMessage(): Pair<Emoji, String> =
        Emoji.CHECKMARK to translate.translate("checkin_extras.save.success_toast")

    /**
     * Shown when a booking payment could not be started or confirmed.
     */
    suspend fun errorToast(): Pair<Emoji, String> =
        Emoji.ERROR to translate.translate("error.general")
}
