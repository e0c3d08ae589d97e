/*
 * map() builds a PasswordDisplay by translating six keys, one per text. The suspending
 * translations run one after another.
 */
package app.password

import app.login.password.display.PasswordDisplay
import app.translate.Translate

/**
 * Translates the texts of the password login screen.
 */
class PasswordDisplayMapper(private val translate: Translate) {

    /**
     * subtitle carries the forgot-password text, not a heading.
     */
    suspend fun map() = PasswordDisplay(
        subtitle = translate.translate("login_password.forgot_password"),
        inputHint = translate.translate("login_password.input.hint"),
        helperText = translate.translate("login_password.input.helper"),
        errorText = translate.translate("login_password.error.wrong_password"),
        primaryButtonText = translate.translate("login_password.button.login"),
        secondaryButtonText = translate.translate("login_password.button.magic_link"),
    )
}
