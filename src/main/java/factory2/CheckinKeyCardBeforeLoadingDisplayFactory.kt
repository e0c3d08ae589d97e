/*
 * Builds the pre-loading key card screen: two translated texts and a one-shot key card animation,
 * with no buttons.
 */
package factory2

import app.checkin.keycard.CheckinKeyCardDisplay
import app.checkin.keycard.CheckinKeyCardLottieDisplay
import app.translate.Translate

class CheckinKeyCardBeforeLoadingDisplayFactory(
  private val translate: Translate
) {
  /**
   * Suspends on each translation lookup and returns a new display on every call.
   */
  suspend fun create(): CheckinKeyCardDisplay {
    return CheckinKeyCardDisplay(
      title = translate.translate("create_keycard.new_title"),
      description = translate.translate("create_keycard.subtitle_simple_android"),
      lottie = CheckinKeyCardLottieDisplay(
        file = "keycard/keycard_before_loading.json",
        loop = false
      ),
      buttonMain = null,
      buttonSecondary = null
    )
  }

  companion object
}
