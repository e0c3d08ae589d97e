package factory2

import app.checkin.keycard.KeyCardDisplay
import app.checkin.keycard.KeyCardLottieDisplay
import app.translate.Translate

/**
 * Factory for creating the KeyCard scanning display.
 */
class CheckinKeyCardScanningDisplayFactory(
  private val translate: Translate
) {
  /**
   * Suspends while both keys are translated. Neither button is set, so this screen offers no
   * action while the scanning animation loops.
   */
  suspend fun create() = KeyCardDisplay(
    body = translate.translate(title),
    subtitle = translate.translate(subtitle),
    lottieDisplay = KeyCardLottieDisplay(
      path = "keycard/keycard_scanning.json",
      loop = true
    ),
    buttonDisplay = null,
    secondaryButtonDisplay = null
  )

  companion object {
    private const val title = "create_keycard.new_title"
    private const val subtitle = "create_keycard.subtitle_simple_android"
  }
}
