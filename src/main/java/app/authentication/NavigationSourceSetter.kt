/*
 * Writes the chosen home destination into the shared splash state holder, replacing any earlier
 * value.
 */
package app.authentication

import app.profile.navigation.HomeDestination
import app.startup2.SplashStateHolder

class NavigationSourceSetter(
    private val currentNavigationSource: SplashStateHolder
) {
    fun setNavigationSource(source: HomeDestination) {
        currentNavigationSource.state = source
    }

}
