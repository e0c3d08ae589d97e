/*
 * Lists the app's navigation targets as a closed, sealed set, each carrying a route string and
 * default navigation animations.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavOptions
import app.errors.TransitionDefaults
import app.resources2.Attrs

/**
 * Unless a subclass passes its own, navOptions uses enter and pop-enter animations from Attrs and
 * exit and pop-exit animations from TransitionDefaults.
 */
sealed class NavigationDestination(
    open val route: String,
    open val navOptions: NavOptions? = NavOptions.Builder()
        .setEnterAnim(Attrs.enterTransition)
        .setPopEnterAnim(Attrs.exitTransition)
        .setExitAnim(TransitionDefaults.defaultAnim)
        .setPopExitAnim(TransitionDefaults.defaultAnim)
        .build(),
    private val args: Bundle? = null
) {
	data object SettingsLanding : NavigationDestination(route = "settings_landing")
	data object SettingsSteps : NavigationDestination(route = "settings_steps")
}
