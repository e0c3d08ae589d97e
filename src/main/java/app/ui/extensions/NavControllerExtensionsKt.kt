package app.ui.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Returns -1 when there is no current destination or either call yields null.
 */
fun NavController.getDirectionDestinationId(direction: NavDirections): Int {
    return currentDestination?.getAction(direction.actionId)?.destinationId ?: -1
}

/**
 * Reading graph throws IllegalStateException when no graph has been set; that case becomes null
 * here.
 */
val NavController.graphOrNull: NavGraph?
    get() {
        return try {
            graph
        } catch (e: IllegalStateException) {
            null
        }
    }

/**
 * Support method to avoid IllegalArgumentException.
 */
fun NavController.navigateIfNotCurrent(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    // The current destination is tried first, then the graph. When both yield null, nothing is
    // navigated.
    val activeDestination = currentDestination?.getAction(resId) ?: graphOrNull?.getAction(resId)
    if (activeDestination != null) {
        // Navigation is skipped when the current destination id already equals its destinationId, so a repeated
        // call does not navigate again.
        val shouldNavigateToDestination =
            this.currentDestination?.id != activeDestination.destinationId
        if (shouldNavigateToDestination) {
            navigate(resId, args, navOptions, navExtras)
        }
    }
}

/**
 * Support method to avoid IllegalArgumentException.
 */
fun NavController.navigateIfNotCurrent(navDirections: NavDirections) {
    // This follows the same lookup and same-destination check as the resId overload, keyed by
    // navDirections.actionId.
    val activeDestination = currentDestination?.getAction(navDirections.actionId) ?: graphOrNull?.getAction(navDirections.actionId)

    if (activeDestination != null) {
        val shouldNavigateToDestination =
            this.currentDestination?.id != activeDestination.destinationId
        if (shouldNavigateToDestination) {
            navigate(navDirections)
        }
    }
}

/**
 * Support method to avoid IllegalArgumentException.
 */
fun NavController.navigateIfNotCurrent(navDirections: NavDirections, navOptions: NavOptions?) {
    // This has the same checks as the overload above, and navOptions is passed through.
    val activeDestination = currentDestination?.getAction(navDirections.actionId) ?: graphOrNull?.getAction(navDirections.actionId)

    if (activeDestination != null) {
        val shouldNavigateToDestination =
            this.currentDestination?.id != activeDestination.destinationId
        if (shouldNavigateToDestination) {
            navigate(navDirections, navOptions)
        }
    }
}

/**
 * Support method to avoid IllegalArgumentException.
 */
fun NavController.navigateIfNotCurrent(navDirections: NavDirections, navExtras: Navigator.Extras) {
    // This has the same checks as the overloads above, and navExtras is passed through.
    val activeDestination = currentDestination?.getAction(navDirections.actionId) ?: graphOrNull?.getAction(navDirections.actionId)

    if (activeDestination != null) {
        val shouldNavigateToDestination =
            this.currentDestination?.id != activeDestination.destinationId
        if (shouldNavigateToDestination) {
            navigate(navDirections, navExtras)
        }
    }
}

/**
 * Support method to avoid errors when navigating from a [fragment] that is being removed.
 */
fun NavController.isSafeToNavigate(fragment: Fragment): Boolean {
    // A fragment that is being removed never navigates; otherwise popBackStack() decides.
    return if (fragment.isRemoving) {
        false
    } else {
        popBackStack()
    }
}
