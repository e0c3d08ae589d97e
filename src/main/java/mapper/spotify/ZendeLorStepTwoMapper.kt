package mapper.spotify

import accessibility.AccessibilityData
import app.translate.Translate
import model.spotify.ButtonModel
import model.spotify.ButtonStyle
import model.spotify.StepTwoState

class ZendeLorStepTwoMapper(
    private val translate: Translate,
) {
    /**
     * Always returns Content with the continue button enabled and filled, regardless of any state.
     */
    suspend fun map(): StepTwoState = StepTwoState.Content(
        title = translate.translate("media.spotify_step_two.title"),
        description = translate.translate("media.spotify_step_two.description"),
        continueButton = ButtonModel(
            text = translate.translate("media.spotify_step_two.continue_button"),
            enabled = true,
            style = ButtonStyle.Filled,
            accessibilityData = AccessibilityData(
                description = translate.translate("media.spotify_step_two.continue_button"),
                hint = translate.translate("accessibility_media.spotify_step_two.continue_action"),
            ),
        ),
    )

    companion object
}
