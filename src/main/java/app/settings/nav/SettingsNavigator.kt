/*
 * Tracks the selected privacy settings step while driving a NavController. navigateTo sets the
 * step directly before navigating. A destination-changed listener, registered at construction,
 * sets the step again from the route the controller actually reaches, which also covers back
 * navigation. navigateBackOrDetach pops the back stack and removes that listener only when popping
 * fails.
 */
package app.settings.nav

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation2.NavigationDestination
import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavDirections

class SettingsNavigator(
    private val navController: NavController,
    private val navigateExternal: (NavDirections) -> Unit,
    private val navigateDestination: (NavigationDestination) -> Unit,
    val navigateSpotify: () -> Unit,
    val closeFlow: () -> Unit,
) {
    /**
     * Starts at 1, the first privacy step's number.
     */
    private var _selectedTabState = mutableIntStateOf(1)

    var selectedTabState: IntState = _selectedTabState
        private set

    /**
     * Kept in a field so the same instance can be unregistered later.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        onDestinationChanged(destination)
    }

    init {
        this.navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    /**
     * The listener fires after navigate and writes the same step again.
     */
    fun navigateTo(destination: PrivacySettingsDestination) {
        changeState(destination)
        navController.navigate(destination.route, destination.options)
    }


    private fun onDestinationChanged(
        destination: NavDestination,
    ) {
        // Any other route, including a null one, gives 0.
        _selectedTabState.intValue =
            when (destination.route) {
                PrivacySettingsDestination.PrivacySettingsOne.route -> PrivacySettingsDestination.PrivacySettingsOne.step
                PrivacySettingsDestination.PrivacySettingsTwo.route -> PrivacySettingsDestination.PrivacySettingsTwo.step
                else -> 0
            }
    }

    private fun changeState(destination: PrivacySettingsDestination) {
        _selectedTabState.intValue =
            when (destination) {
                is PrivacySettingsDestination.PrivacySettingsOne -> PrivacySettingsDestination.PrivacySettingsOne.step
                is PrivacySettingsDestination.PrivacySettingsTwo -> PrivacySettingsDestination.PrivacySettingsTwo.step
            }
    }

    /**
     * Returns true and keeps listening when popBackStack() succeeds; otherwise unregisters the listener and
     * returns false.
     */
    fun navigateBackOrDetach(): Boolean {
        // On failure the listener is removed, so later destination changes stop updating the
        // selected step.
        if (!navController.popBackStack()) {
            navController.removeOnDestinationChangedListener(onDestinationChangedListener)
            return false
        }
        return true
    }
}
