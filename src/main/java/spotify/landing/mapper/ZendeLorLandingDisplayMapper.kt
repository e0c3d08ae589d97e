/*
 * Builds the landing screen state from translated strings. The single suspend method looks up each
 * text through the injected Translate and assembles a title, a description, two buttons and the
 * close control's accessibility data into one LandingContent value. It keeps no state between
 * calls, so each call fetches every string again.
 */
package spotify.landing.mapper

import accessibility.AccessibilityData
import spotify.landing.LandingAction
import spotify.landing.ZendeLorLandingButtonDisplay
import spotify.landing.ZendeLorLandingState
import app.translate.Translate

class ZendeLorLandingDisplayMapper(
    private val translate: Translate,
) {
    /**
     * The lookups are awaited one after another in the order written; if any lookup throws, the
     * exception leaves this method and no state is returned.
     */
    suspend fun map(): ZendeLorLandingState {
        val title = translate.translate(key = "media.spotify_landing.title")
        val description = translate.translate(key = "media.spotify_landing.description")
        // Each button's accessibility label reuses its visible text key, while the action names it.
        // Dismiss shares its label key with the close control below.
        val cancelButton =
            ZendeLorLandingButtonDisplay(
                value = translate.translate(key = "media.spotify_landing.dismiss_button"),
                enabled = true,
                event = LandingAction.CloseAction,
                accessibilityData =
                    AccessibilityData(
                        label = translate.translate(key = "media.spotify_landing.dismiss_button"),
                        action = translate.translate(key = "accessibility_media.spotify_landing.dismiss_action"),
                    ),
            )
        // This mirrors the dismiss button and differs only in its keys and in emitting
        // ContinueAction; both buttons are always enabled.
        val continueButton =
            ZendeLorLandingButtonDisplay(
                value = translate.translate(key = "media.spotify_landing.continue_button"),
                enabled = true,
                event = LandingAction.ContinueAction,
                accessibilityData =
                    AccessibilityData(
                        label = translate.translate(key = "media.spotify_landing.continue_button"),
                        action = translate.translate(key = "accessibility_media.spotify_landing.continue_action"),
                    ),
            )
        // This holds only accessibility data, not a button display: its label key belongs to close
        // alone, while its action key is the one dismiss uses.
        val closeButton =
            AccessibilityData(
                label = translate.translate(key = "accessibility_media.spotify_landing.close_label"),
                action = translate.translate(key = "accessibility_media.spotify_landing.dismiss_action"),
            )
        // The local cancelButton fills the dismissButton slot.
        return ZendeLorLandingState.LandingContent(
            title = title,
            description = description,
            dismissButton = cancelButton,
            continueButton = continueButton,
            closeAccessibilityData = closeButton,
        )
    }

    companion object
}
