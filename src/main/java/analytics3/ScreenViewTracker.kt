package analytics3

import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import app.screen.tracking.ScreenTracker
import screen.GetCurrentScreenCategory

/**
 * Reports each screen that MainActivity's navigation shows, under the category of the dashboard
 * page it was reached from. Nothing is reported before a page has set a category.
 */
class ScreenViewTracker(
    private val screenTracker: ScreenTracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) {

    fun trackScreen(destination: NavDestination) {
        val category = getCurrentScreenCategory() ?: return
        // A fragment destination is named by its class; others by their label or id name.
        val name = (destination as? FragmentNavigator.Destination)?.className
            ?: destination.label?.toString()
            ?: destination.displayName
        screenTracker.trackScreen(category, name)
    }
}
