package app.navigation2

import android.os.Bundle
import androidx.navigation.n_2
import app.errors.TransitionDefaults
import app.resources2.Attrs

/**
 * Unless a subclass overrides navOptions, each destination gets the same shared enter, exit and
 * default animations; args start null.
 */
sealed class NavigationDestination(
    open val route: String,
    open val navOptions: n_2? = n_2.a_2()
        .b(Attrs.enterTransition)
        .e(Attrs.exitTransition)
        .c(TransitionDefaults.defaultAnim)
        .f(TransitionDefaults.defaultAnim)
        .a(),
    private val args: Bundle? = null
) {
	data object SettingsLanding : NavigationDestination(route = "settings_landing")
	data object SettingsSteps : NavigationDestination(route = "settings_steps")
}
