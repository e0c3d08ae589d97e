/*
 * Builds the screen shown while a key card is scanned. It has a translated title and description
 * and a looping scanning animation. It has no main or secondary button.
 */
package factory2

import app.checkin.keycard.CheckinKeyCardDisplay
import app.checkin.keycard.CheckinKeyCardLottieDisplay
import app.translate.Translate

/**
 * Factory for creating the KeyCard scanning display.
 */
class CheckinKeyCardScanningDisplayFactory(
  private val translate: Translate
) {
  suspend fun create() = CheckinKeyCardDisplay(
    title = translate.translate(title),
    description = translate.translate(subtitle),
    lottie = CheckinKeyCardLottieDisplay(
      file = "keycard/keycard_scanning.json",
      loop = true
    ),
    buttonMain = null,
    buttonSecondary = null
  )

  /**
   * These are translation keys, not display text. Both are resolved again on each create call.
   */
  companion object {
    private const val title = "create_keycard.new_title"
    private const val subtitle = "create_keycard.subtitle_simple_android"
  }
}
