/*
 * Defines two privacy settings screens, each pairing a route string with a step number; both leave
 * navigation options null.
 */
package app.settings.nav

import androidx.navigation.NavOptions

sealed class PrivacySettingsDestination(
    val route: String,
    val step: Int,
    val options: NavOptions? = null,
) {
    data object PrivacySettingsOne : PrivacySettingsDestination(
        route = "privacy_one",
        step = 1,
    )

    data object PrivacySettingsTwo : PrivacySettingsDestination(
        route = "privacy_two",
        step = 2,
    )

    companion object
}
