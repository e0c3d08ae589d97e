package factory2

import app.checkin.keycard.KeyCardDisplay
import app.translate.Translate

class CheckinKeyCardCheckinLoadingDisplayFactory(
  private val translate: Translate
) {
  /**
   * Only the loading indicator is shown. There is no animation and no buttons, so nothing can be
   * tapped while this screen is up.
   */
  suspend fun create(): KeyCardDisplay {
    return KeyCardDisplay(
      title = translate.translate("create_keycard.loading_message.check_in"),
      subtitle = "",
      lottieDisplay = null,
      button = null,
      secondaryButton = null,
      showLoading = true
    )
  }

  companion object
}
