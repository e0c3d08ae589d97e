package spotify.landing.defaults

import spotify.landing.ZendeLorLandingButtonDisplay
import spotify.landing.ZendeLorLandingState

/** The state the Spotify landing screen shows before its texts are translated: placeholders. */
object SpotifySettingsLandingDefaults {
    private val placeholderButton = ZendeLorLandingButtonDisplay(value = "", enabled = false, event = null)

    val idleState: ZendeLorLandingState = ZendeLorLandingState.LandingLoading(
        ZendeLorLandingState.LandingContent(
            title = "",
            description = "",
            dismissButton = placeholderButton,
            continueButton = placeholderButton,
        )
    )
}
