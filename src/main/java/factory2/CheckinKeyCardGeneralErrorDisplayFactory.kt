package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.KeyCardButtonDisplay
import app.checkin.keycard.KeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

class CheckinKeyCardGeneralErrorDisplayFactory(
  private val translate: Translate
) {
  /**
   * Unlike the check-in retry error, this screen offers no retry. Its single button sends EXIT, so
   * leaving is the only way forward.
   */
  suspend fun create(): KeyCardDisplay {
    return KeyCardDisplay(
      title = translate.translate("create_keycard.general_error.title"),
      titleColor = Colors.error,
      subtitle = translate.translate("create_keycard.general_error.subtitle"),
      lottieDisplay = null,
      button = KeyCardButtonDisplay(
        title = translate.translate("create_keycard.general_error.button.continue"),
        action = KeyCardAction.EXIT,
        a11yAction = translate.translate("accessibility.create_keycard.error.exit.action")
      ),
      secondaryButton = null
    )
  }

  companion object
}
