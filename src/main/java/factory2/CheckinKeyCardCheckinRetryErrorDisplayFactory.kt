/*
 * Builds the check-in error state of the key card screen: an error-coloured title, a subtitle and
 * a single button, all translated.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardCheckinRetryErrorDisplayFactory(
  private val translate: Translate
) {
  suspend fun create(): CheckinKeyCardDisplay {
    // Four translation lookups run on each call. The only button carries
    // KeyCardAction.RETRY_SUBMIT and a translated accessibility text, and no animation is set.
    return CheckinKeyCardDisplay(
      title = translate.translate("create_keycard.check_in_error.title"),
      titleColor = Colors.error,
      description = translate.translate("create_keycard.check_in_error.subtitle"),
      lottie = null,
      buttonMain = CheckinKeyCardButtonDisplay(
        title = translate.translate("create_keycard.check_in_error.button.retry"),
        action = KeyCardAction.RETRY_SUBMIT,
        accessibilityAction = translate.translate("accessibility.create_keycard.error.retry_submit.action")
      ),
      buttonSecondary = null
    )
  }

  companion object
}
