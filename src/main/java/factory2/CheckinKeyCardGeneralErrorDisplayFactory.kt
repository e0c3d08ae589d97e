/*
 * Builds the general error state of the key card screen: an error-coloured title, a subtitle and
 * one exit button, all translated.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardGeneralErrorDisplayFactory(
  private val translate: Translate
) {
  suspend fun create(): CheckinKeyCardDisplay {
    // This has the same layout as the check-in retry error, but the only button carries
    // KeyCardAction.EXIT. Four translation lookups run on each call.
    return CheckinKeyCardDisplay(
      title = translate.translate("create_keycard.general_error.title"),
      titleColor = Colors.error,
      description = translate.translate("create_keycard.general_error.subtitle"),
      lottie = null,
      buttonMain = CheckinKeyCardButtonDisplay(
        title = translate.translate("create_keycard.general_error.button.continue"),
        action = KeyCardAction.EXIT,
        accessibilityAction = translate.translate("accessibility.create_keycard.error.exit.action")
      ),
      buttonSecondary = null
    )
  }

  companion object
}
