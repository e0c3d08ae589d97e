/*
 * Builds the check-in loading state of the key card screen as a full-screen loading with only a
 * translated title.
 */
package factory2

import app.checkin.keycard.CheckinKeyCardDisplay
import app.translate.Translate

class CheckinKeyCardCheckinLoadingDisplayFactory(
  private val translate: Translate
) {
  suspend fun create(): CheckinKeyCardDisplay {
    // The description is empty and fullLoading is true.
    return CheckinKeyCardDisplay(
      title = translate.translate("create_keycard.loading_message.check_in"),
      description = "",
      lottie = null,
      buttonMain = null,
      buttonSecondary = null,
      fullLoading = true
    )
  }

  companion object
}
