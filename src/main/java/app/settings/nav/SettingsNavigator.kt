package app.settings.nav

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation2.NavigationDestination
import s1.s0_2
import s1.t2_2
import s1.y2_2
import androidx.navigation.NavDirections

class SettingsNavigator(
    private val navController: NavController,
    private val navigateExternal: (m_2) -> Unit,
    private val navigateDestination: (NavigationDestination) -> Unit,
    val navigateSpotify: () -> Unit,
    val closeFlow: () -> Unit,
) {
    private var _selectedTabState = t2_2.a(1)

    var selectedTabState: s0_2 = y2_2.a(_selectedTabState)
        private set

    /**
     * Kept in a field so navigateBackOrDetach removes the same instance it registers.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        onDestinationChanged(destination)
    }

    /**
     * The step follows every destination change, not only calls to navigateTo.
     */
    init {
        this.navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    fun navigateTo(destination: PrivacySettingsDestination) {
        // The step is set from the destination first; the listener sets it again once the route
        // changes.
        changeState(destination)
        navController.navigate(destination.route, destination.options)
    }


    private fun onDestinationChanged(
        destination: NavDestination,
    ) {
        _selectedTabState.h(
            when (destination.D()) {
                PrivacySettingsDestination.PrivacySettingsOne.route -> PrivacySettingsDestination.PrivacySettingsOne.step
                PrivacySettingsDestination.PrivacySettingsTwo.route -> PrivacySettingsDestination.PrivacySettingsTwo.step
                else -> 0
            },
        )
    }

    private fun changeState(destination: PrivacySettingsDestination) {
        _selectedTabState.h(
            when (destination) {
                is PrivacySettingsDestination.PrivacySettingsOne -> PrivacySettingsDestination.PrivacySettingsOne.step
                is PrivacySettingsDestination.PrivacySettingsTwo -> PrivacySettingsDestination.PrivacySettingsTwo.step
            },
        )
    }

    /**
     * Returns true and keeps listening when h0() succeeds; otherwise unregisters the listener and
     * returns false.
     */
    fun navigateBackOrDetach(): Boolean {
        if (!navController.h0()) {
            navController.removeOnDestinationChangedListener(onDestinationChangedListener)
            return false
        }
        return true
    }
}
