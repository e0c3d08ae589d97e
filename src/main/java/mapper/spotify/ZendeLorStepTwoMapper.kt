/*
 * Builds the screen state for a second onboarding step. Every visible string is looked up by key
 * through the injected translator. The continue button is always enabled, filled, and emits the
 * continue event.
 */
package mapper.spotify

import accessibility.AccessibilityData
import app.translate.Translate
import model.spotify.ButtonModel
import model.spotify.ButtonStyle
import model.spotify.StepTwoState
import onboarding.display.ButtonEvent

class ZendeLorStepTwoMapper(
    private val translate: Translate,
) {
    /**
     * The continue-button key is translated twice, so the accessibility label reuses the button
     * text's key.
     */
    suspend fun map(): StepTwoState = StepTwoState.Content(
        title = translate.translate("media.spotify_step_two.title"),
        description = translate.translate("media.spotify_step_two.description"),
        button = ButtonModel(
            text = translate.translate("media.spotify_step_two.continue_button"),
            enabled = true,
            style = ButtonStyle.Filled,
            event = ButtonEvent.ContinueEvent,
            accessibilityData = AccessibilityData(
                label = translate.translate("media.spotify_step_two.continue_button"),
                action = translate.translate("accessibility_media.spotify_step_two.continue_action"),
            ),
        ),
    )

    companion object {}
}
