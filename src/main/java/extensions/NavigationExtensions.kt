package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

// Screens navigate through these calls so that a second tap, or a tap on a screen that is already
// leaving, does not throw: a forward call runs only when its action or destination is known from
// the current destination, and a back call only while the calling fragment is still shown.
// The several names are the same calls as the screens name them.

/** True when [directions] can be followed from the current destination. */
private fun NavController.canNavigate(directions: NavDirections): Boolean {
    val current = currentDestination ?: return false
    return current.getAction(directions.actionId) != null || graph.findNode(directions.actionId) != null
}

fun NavController.navigateTo(action: NavDirections, navOptions: NavOptions? = null) {
    if (canNavigate(action)) navigate(action, navOptions)
}

/** Follows the action [actionId] (or goes to the destination of that id) when it is known here. */
fun NavController.navigateTo(actionId: Int) {
    val current = currentDestination ?: return
    if (current.getAction(actionId) != null || graph.findNode(actionId) != null) navigate(actionId)
}

fun NavController.navigateSafely(directions: NavDirections) = navigateTo(directions)

fun NavController.safeNavigate(directions: NavDirections) = navigateTo(directions)

fun NavController.navigateSafe(directions: NavDirections) = navigateTo(directions)

fun NavController.navigateWithOptions(directions: NavDirections, navOptions: NavOptions?) =
    navigateTo(directions, navOptions)

/** True while [fragment] is still shown, that is, it is added and not on its way out. */
private fun isShown(fragment: Fragment) = fragment.isAdded && !fragment.isRemoving

/** Pops the back stack once, unless [fragment] is already leaving. */
fun NavController.navigateBack(fragment: Fragment): Boolean = isShown(fragment) && popBackStack()

fun NavController.navigateBackFrom(fragment: Fragment) = navigateBack(fragment)

fun NavController.navigateBackTo(from: Fragment) = navigateBack(from)

fun NavController.popBackStack(fragment: Fragment) = navigateBack(fragment)

fun NavController.popBackStackFrom(fragment: Fragment) = navigateBack(fragment)

fun NavController.popBackStackTo(fragment: Fragment) = navigateBack(fragment)

/** Navigates up once, unless [fragment] is already leaving. */
fun NavController.navigateUp(fragment: Fragment): Boolean = isShown(fragment) && navigateUp()

fun NavController.navigateUpFrom(fragment: Fragment) = navigateUp(fragment)

/** True when the current destination is the screen of [fragment]'s class. */
fun NavController.isCurrentDestination(fragment: Fragment): Boolean {
    val className = when (val destination = currentDestination) {
        is FragmentNavigator.Destination -> destination.className
        is DialogFragmentNavigator.Destination -> destination.className
        else -> null
    }
    return className == fragment.javaClass.name
}

/** Leaves [fragment]'s screen, unless another screen has already been opened over it. */
fun NavController.popUp(fragment: Fragment): Boolean = isCurrentDestination(fragment) && navigateUp()

// The same calls with the NavController as the first argument, as many screens make them.

@JvmName("navigateToOf")
fun navigateTo(navController: NavController, action: NavDirections) = navController.navigateTo(action)

@JvmName("navigateSafeOf")
fun navigateSafe(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)

fun navigate(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)

@JvmName("navigateWithOptionsOf")
fun navigateWithOptions(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
    navController.navigateTo(directions, navOptions)

@JvmName("navigateBackOf")
fun navigateBack(navController: NavController, fragment: Fragment) = navController.navigateBack(fragment)

@JvmName("navigateBackFromOf")
fun navigateBackFrom(navController: NavController, fragment: Fragment) = navController.navigateBack(fragment)

@JvmName("navigateBackToOf")
fun navigateBackTo(navController: NavController, from: Fragment) = navController.navigateBack(from)

@JvmName("popBackStackToOf")
fun popBackStackTo(navController: NavController, fragment: Fragment) = navController.navigateBack(fragment)

@JvmName("navigateUpOf")
fun navigateUp(navController: NavController, fragment: Fragment) = navController.navigateUp(fragment)

@JvmName("navigateUpFromOf")
fun navigateUpFrom(navController: NavController, fragment: Fragment) = navController.navigateUp(fragment)
