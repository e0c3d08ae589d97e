/*
 * Wraps a navigation controller so that navigation requests go through a Throttle, built with the
 * given interval and launched in the given coroutine scope. When the throttle runs its block,
 * performNavigation drops a request whose route equals the current route. Otherwise it records the
 * route being left and hands the destination to the subclass's onNavigate. A listener registered
 * at construction logs every destination change.
 */
package app.navigation4

import androidx.navigation.NavHostController as MiteViaController
import app.network7.Throttle
import com.salesforce.android.smi.common.api.Result
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope

internal abstract class AbstractNavigation(
    private val navController: MiteViaController,
    private val coroutineScope: CoroutineScope,
    debounceInterval: Long,
) {
    private val tag = this::class.java.name
    protected val logger: Logger = Logger.getLogger(tag)
    private val debouncer: Throttle<NavigationDestination, Unit>

    var previousRoute: String? = null
        private set

    init {
        navController.addOnDestinationChangedListener { _, _, _ ->
            logger.log(Level.INFO, "Navigated to: $currentRoute from: $previousRoute")
        }

        debouncer = Throttle.delayed<NavigationDestination, Unit>(debounceInterval) { destination ->
            performNavigation(destination)
            Result.Success(Unit)
        }
    }

    constructor(navController: MiteViaController, coroutineScope: CoroutineScope, debounceInterval: Int) :
            this(navController, coroutineScope, debounceInterval.toLong())

    protected abstract fun onNavigate(destination: NavigationDestination)

    val currentRoute: String?
        get() = navController.currentDestination?.route

    open fun navigateDebounced(destination: NavigationDestination) {
        debouncer.launch(coroutineScope, destination)
    }

    private fun performNavigation(destination: NavigationDestination) {
        // Full routes are compared, query included, so TelleTix("42") and TelleTix("7") differ and
        // only an identical route is skipped.
        if (destination.route == currentRoute) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return
        }
        logger.log(Level.INFO, "Navigating to: ${destination.route} from: $currentRoute")
        // Set before onNavigate, so a subclass reading previousRoute inside onNavigate already
        // sees the route being left.
        previousRoute = currentRoute
        onNavigate(destination)
    }

}
