/*
 * Builds the display model for the screen shown after a magic-link email is sent, resolving every
 * label through Translate and choosing the title and infobox keys by LoginAction. One resend flag
 * both adds a success subtitle and hides the resend button, and the accessibility text comes from
 * the accessibility mapper given the same action.
 */
package login.accessibility

import login.display.LoginAction
import app.login.model.LoginMagicLinkSuccessDisplay
import app.translate.Translate

class MagicLinkSuccessMapper(
    private val translate: Translate,
    private val accessibilityMapper: LoginMagicLinkAccessibilityDisplayMapper
) {
    private companion object {}

    suspend fun map(
        isResend: Boolean,
        displayType: LoginAction
    ): LoginMagicLinkSuccessDisplay {
        // The subtitle exists only after a resend; on the first send it stays null.
        val subtitle = if (isResend) {
            translate.translate("magic_link_email_sent.resend_success_toast.title")
        } else {
            null
        }

        // NEW_EMAIL and MAGIC_LINK each get their own title key; any other action falls to the
        // blocked reset-password title.
        val title = translate.translate(
            when (displayType) {
                LoginAction.NEW_EMAIL -> "email_sent.registration.title"
                LoginAction.MAGIC_LINK -> "email_sent.magic_link.title"
                else -> "email_sent.reset_password.blocked_title"
            }
        )
        val enterCodeDialogTitle = translate.translate("email_sent.magic_link_input.title")
        val enterCodeButton = translate.translate("email_sent.magic_link.enter_code")
        val enterCodeDialogInputHint = translate.translate("email_sent.magic_link_input.placeholder")
        // Only NEW_EMAIL gets the registration infobox; every other action uses the magic-link
        // one.
        val successInfoboxTitle = when (displayType) {
            LoginAction.NEW_EMAIL -> translate.translate("email_sent.registration.infobox_title")
            else -> translate.translate("email_sent.magic_link.infobox_title")
        }
        val enterCodeDialogButton = translate.translate("email_sent.magic_link_input.submit_button")
        val openMailButton = translate.translate("email_sent.magic_link.open_email_app")

        val resendButton = translate.translate("magic_link_email_sent.resend_button")

        // hideResendButton mirrors isResend, so the button shows only before a resend.
        return LoginMagicLinkSuccessDisplay(
            successMessage = subtitle,
            title = title,
            displayType = displayType,
            hideResendButton = isResend,
            enterCodeDialogTitle = enterCodeDialogTitle,
            enterCodeDialogButton = enterCodeDialogButton,
            enterCodeDialogInputHint = enterCodeDialogInputHint,
            successInfoboxTitle = successInfoboxTitle,
            enterCodeButton = enterCodeButton,
            openMailButton = openMailButton,
            resendButton = resendButton,
            accessibilityDisplay = accessibilityMapper.map(displayType)
        )
    }
}
