/*
 * Exposes the splash state holder's current state as the home destination to navigate to.
 */
package app.authentication

import app.profile.navigation.HomeDestination
import app.startup2.SplashStateHolder

class NavigationStateProvider(
    private val currentNavigationSource: SplashStateHolder,
) {

    fun getNavigationState(): HomeDestination = currentNavigationSource.state
}
