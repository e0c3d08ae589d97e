package factory2

import app.checkin.keycard.KeyCardDisplay
import app.checkin.keycard.KeyCardLottieDisplay
import app.translate.Translate

/**
 * Builds the screen shown before loading starts. The animation plays once and there are no
 * buttons, so the user has no action here.
 */
class CheckinKeyCardBeforeLoadingDisplayFactory(
  private val translate: Translate
) {
  suspend fun create(): KeyCardDisplay {
    return KeyCardDisplay(
      title = translate.translate("create_keycard.new_title"),
      subtitle = translate.translate("create_keycard.subtitle_simple_android"),
      lottieDisplay = KeyCardLottieDisplay(
        asset = "keycard/keycard_before_loading.json",
        loop = false
      ),
      button = null,
      secondaryButton = null
    )
  }

  companion object
}
