/*
 * Builds the display state for the first onboarding step of a media flow. Every visible and
 * accessibility text comes from the injected Translate, while the image and button event are fixed
 * values. The result is always a ContentState with one continue button.
 */
package spotify.settings3

import accessibility.AccessibilityData
import app.errors.IconRes
import app.translate.Translate
import onboarding.display.ButtonEvent
import onboarding.display.StepDisplay
import onboarding.display.StepOneButtonDisplay

class ZendeLorStepOneMapper(private val translate: Translate) {

  /**
   * Must be suspend because each of the five translate calls suspends; they run one after another
   * in the order written.
   */
  suspend fun map(): StepDisplay {
    val title = translate.translate("media.spotify_step_one.title")
    val description = translate.translate("media.spotify_step_one.description")
    val image = IconRes.spotifyStepOneImage
    val continueButtonText = translate.translate("media.spotify_step_one.continue_button")
    val continueButtonEvent = ButtonEvent.ContinueEvent
    // The label reuses the continue button's text key, so both read the same.
    val continueButtonAccessibility = AccessibilityData(
        label = translate.translate("media.spotify_step_one.continue_button"),
        action = translate.translate("accessibility_media.spotify_step_one.continue_action")
    )

    // Only the translated texts can differ between calls; the image, the event and enabled = true
    // never change, so the button is always active.
    return StepDisplay.ContentState(
        title = title,
        description = description,
        image = image,
        continueButton = StepOneButtonDisplay(
            label = continueButtonText,
            enabled = true,
            event = continueButtonEvent,
            accessibilityData = continueButtonAccessibility
        )
    )
  }

  companion object
}
