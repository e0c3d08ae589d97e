/*
 * Builds the edit-profile screen's result display after a save attempt: a translated message, an
 * emoji and a success flag.
 */
package app.editprofile

import app.snackbar.Emoji
import app.translate.Translate

/**
 * The toast shown after an edit is saved or fails to save.
 */
class AddressFormResultMapper(private val translate: Translate) {

    /**
     * Invoice address saves get their own message key, and every other successful save shares the
     * generic one.
     */
    suspend fun mapSuccess(isInvoice: Boolean) = EditProfileResultDisplay(
        toastMessage = translate.translate(
            if (isInvoice) "editprofile.invoice_address_saved.toast" else "editprofile.saved.toast"
        ),
        toastEmoji = Emoji.CELEBRATION,
        success = true,
    )

    suspend fun mapFailure() = EditProfileResultDisplay(
        toastMessage = translate.translate("error.general"),
        toastEmoji = Emoji.ERROR,
        success = false,
    )
}
