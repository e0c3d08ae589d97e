package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.KeyCardButtonDisplay
import app.checkin.keycard.KeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardCheckinRetryErrorDisplayFactory(
  private val translate: Translate
) {
  /**
   * Check-in failure that the user can retry. The title uses the error colour, and the only button
   * sends RETRY_SUBMIT. Its accessibility action text is translated separately from the visible
   * label.
   */
  suspend fun create(): KeyCardDisplay {
    return KeyCardDisplay(
      title = translate.translate("create_keycard.check_in_error.title"),
      titleColor = Colors.error,
      subtitle = translate.translate("create_keycard.check_in_error.subtitle"),
      lottieDisplay = null,
      button = KeyCardButtonDisplay(
        title = translate.translate("create_keycard.check_in_error.button.retry"),
        action = KeyCardAction.RETRY_SUBMIT,
        a11yAction = translate.translate("accessibility.create_keycard.error.retry_submit.action")
      ),
      secondaryButton = null
    )
  }

  companion object
}
