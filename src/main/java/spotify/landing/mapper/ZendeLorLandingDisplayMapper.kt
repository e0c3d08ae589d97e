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
     * Always yields LandingContent with both buttons enabled. Every string comes from a fixed
     * translation key, so the result takes no input beyond those keys.
     */
    suspend fun map(): ZendeLorLandingState {
        val title = translate.translate(stringKey = "media.spotify_landing.title")
        val description = translate.translate(stringKey = "media.spotify_landing.description")
        // Each button's hint reuses its visible text key, while the label names the action.
        // Dismiss shares its label key with the close control below.
        val cancelButton =
            ZendeLorLandingButtonDisplay(
                text = translate.translate(stringKey = "media.spotify_landing.dismiss_button"),
                isEnabled = true,
                event = LandingAction.CloseAction,
                accessibilityData =
                    AccessibilityData(
                        hint = translate.translate(stringKey = "media.spotify_landing.dismiss_button"),
                        label = translate.translate(stringKey = "accessibility_media.spotify_landing.dismiss_action"),
                    ),
            )
        val continueButton =
            ZendeLorLandingButtonDisplay(
                text = translate.translate(stringKey = "media.spotify_landing.continue_button"),
                isEnabled = true,
                event = LandingAction.ContinueAction,
                accessibilityData =
                    AccessibilityData(
                        hint = translate.translate(stringKey = "media.spotify_landing.continue_button"),
                        label = translate.translate(stringKey = "accessibility_media.spotify_landing.continue_action"),
                    ),
            )
        // Close holds accessibility text only, with no visible text or event, unlike the two
        // buttons.
        val closeButton =
            AccessibilityData(
                hint = translate.translate(stringKey = "accessibility_media.spotify_landing.close_label"),
                label = translate.translate(stringKey = "accessibility_media.spotify_landing.dismiss_action"),
            )
        return ZendeLorLandingState.LandingContent(
            title = title,
            description = description,
            cancelButton = cancelButton,
            continueButton = continueButton,
            closeButton = closeButton,
        )
    }

    companion object
}
