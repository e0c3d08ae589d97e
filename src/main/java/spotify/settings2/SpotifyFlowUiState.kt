package spotify.settings2

import accessibility.AccessibilityData

/**
 * Accessibility texts of the back and close buttons around the Spotify set-up steps.
 */
data class SpotifyFlowUiState(
    val back: AccessibilityData,
    val close: AccessibilityData,
)
