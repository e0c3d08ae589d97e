/*
 * Builds the display for the final error of the second key card. It has a translated title in the
 * error color, a translated description, no animation and a single main button whose action is
 * EXIT. The button's visible label and its accessibility text come from separate keys. Each key is
 * translated every time create runs.
 */
package factory2

import app.checkin.keycard.KeyCardAction
import app.checkin.keycard.CheckinKeyCardButtonDisplay
import app.checkin.keycard.CheckinKeyCardDisplay
import app.resources2.Colors
import app.translate.Translate

/**
 * Factory for creating the KeyCard error display for the final error of the second key card.
 */
class CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory(
  private val translate: Translate
) {
  /**
   * Four suspending translate calls run in sequence here. Nothing is cached, so each call to
   * create returns a freshly translated display.
   */
  suspend fun create() = CheckinKeyCardDisplay(
    title = translate.translate(title),
    titleColor = Colors.error,
    description = translate.translate(subtitle),
    lottie = null,
    buttonMain = CheckinKeyCardButtonDisplay(
      title = translate.translate(ctaTextKey),
      action = KeyCardAction.EXIT,
      accessibilityAction = translate.translate(ctaContentDescriptionKey)
    ),
    buttonSecondary = null
  )

  /**
   * The title key is the same one the retry error display uses.
   */
  companion object {
    private const val title = "create_keycard.keycard_error_message.title"
    private const val subtitle = "create_keycard.keycard_error_message.first_keycard_retry.subtitle"
    private const val ctaTextKey = "create_keycard.general_error.button.continue"
    private const val ctaContentDescriptionKey = "accessibility.create_keycard.error.exit.action"
  }
}
