package model.spotify

import accessibility.AccessibilityData
import onboarding.display.ButtonEvent

/** A button of the second Spotify set-up step and the event that a press sends to its view model. */
data class ButtonModel(
    val text: String,
    val enabled: Boolean,
    val style: ButtonStyle,
    val event: ButtonEvent? = null,
    val accessibilityData: AccessibilityData? = null,
)

enum class ButtonStyle {
    Filled,
}
