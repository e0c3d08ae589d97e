/*
 * Builds the display for the retry error of the second key card. It has an error-colored
 * translated title, a translated description, no animation and one main button with action
 * RETRY_SCAN. It shares its layout and title key with the final error display. Only the subtitle
 * key, the button and accessibility keys, and the action differ.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

/**
 * Factory for creating the KeyCard error display for the retry error of the second key card.
 */
class CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory(
  private val translate: Translate
) {
  /**
   * Every text field is translated on each call, in argument order. Omitting titleColor here would
   * drop the error styling that sets this display apart from the scanning one.
   */
  suspend fun create() = CheckinKeyCardDisplay(
    title = translate.translate(title),
    titleColor = Colors.error,
    description = translate.translate(subtitle),
    lottie = null,
    buttonMain = CheckinKeyCardButtonDisplay(
      title = translate.translate(ctaTextKey),
      action = KeyCardAction.RETRY_SCAN,
      accessibilityAction = translate.translate(ctaContentDescriptionKey)
    ),
    buttonSecondary = null
  )

  companion object {
    private const val title = "create_keycard.keycard_error_message.title"
    private const val subtitle = "create_keycard.keycard_error_message.second_keycard_retry.subtitle"
    private const val ctaTextKey = "create_keycard.check_in_error.button.retry"
    private const val ctaContentDescriptionKey = "accessibility.create_keycard.error.retry_scan.action"
  }
}
