/*
 * Builds the accessibility labels and actions for the Spotify steps flow's back and close controls
 * from fixed translation keys.
 */
package spotify.settings2

import accessibility.AccessibilityData
import app.translate.Translate

class ZendeLorStepsMapper(
    private val translate: Translate,
) {

    companion object {}

    /**
     * Awaits four translate calls one after another, in this order: back label, back action, close
     * label, close action.
     */
    suspend fun map(): SpotifyFlowUiState {
        return SpotifyFlowUiState(
            back = AccessibilityData(
                label = translate.translate("accessibility_media.spotify_steps.back_label"),
                action = translate.translate("accessibility_media.spotify_steps.back_action"),
            ),
            close = AccessibilityData(
                label = translate.translate("accessibility_media.spotify_steps.close_label"),
                action = translate.translate("accessibility_media.spotify_steps.close_action"),
            ),
        )
    }
}
