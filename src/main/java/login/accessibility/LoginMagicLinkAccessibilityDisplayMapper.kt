/*
 * Picks one of three groups of translation keys based on the login action and resolves each key
 * through the injected Translate into a MagicLinkAccessibilityDisplay. Because map is suspending,
 * callers must invoke it from a coroutine.
 */
package login.accessibility

import app.login.model.MagicLinkAccessibilityDisplay
import app.translate.Translate
import login.display.LoginAction

/** Maps magic-link login screens to localized accessibility text. */
class LoginMagicLinkAccessibilityDisplayMapper(
  private val translate: Translate
) {

  /** Returns localized semantics for the current magic-link style screen. */
  suspend fun map(displayType: LoginAction): MagicLinkAccessibilityDisplay {
    // The when is used as an expression without an else, so it compiles only while every
    // LoginAction value appears in some branch. Any new action must be added here.
    return when (displayType) {
      // Both actions share the magic-link keys. codeLogin reuses the other_device_code key that
      // the new-account branch also uses.
      LoginAction.MAGIC_LINK, LoginAction.EXISTING_ACCOUNT -> MagicLinkAccessibilityDisplay(
        cardHeader = translate.translate("accessibility.magic_link.header_label"),
        resendButton = translate.translate("accessibility.magic_link.resend_action"),
        gotoEmail = translate.translate("accessibility.magic_link.open_email_action"),
        enterCode = translate.translate("accessibility.magic_link.code_action"),
        codeLogin = translate.translate("accessibility.other_device_code.continue_action")
      )

      // Password-reset screens set enterCode and codeLogin to null, leaving both code-related
      // labels empty.
      LoginAction.FORGOT_PASSWORD, LoginAction.RESET_PASSWORD -> MagicLinkAccessibilityDisplay(
        cardHeader = translate.translate("accessibility.reset_password.header_label"),
        resendButton = translate.translate("accessibility.reset_password.resend_action"),
        gotoEmail = translate.translate("accessibility.reset_password.open_email_action"),
        enterCode = null,
        codeLogin = null
      )

      LoginAction.NEW_ACCOUNT, LoginAction.NEW_EMAIL -> MagicLinkAccessibilityDisplay(
        cardHeader = translate.translate("accessibility.new_account.header_label"),
        resendButton = translate.translate("accessibility.new_account.resend_action"),
        gotoEmail = translate.translate("accessibility.new_account.open_email_action"),
        enterCode = translate.translate("accessibility.new_account.code_action"),
        codeLogin = translate.translate("accessibility.other_device_code.continue_action")
      )
    }
  }

  private companion object
}
