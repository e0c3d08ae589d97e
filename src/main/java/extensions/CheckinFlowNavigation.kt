package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.errors.ErrorCodes

/**
 * Leaves the check-in flow: pops IxmeRenFragment and every screen above it, so the screen that
 * opened the flow shows again. Nothing is popped once the fragment is no longer shown.
 */
fun NavController.popCheckinFlow(fragment: Fragment): Boolean =
    fragment.isAdded && !fragment.isRemoving && popBackStack(ErrorCodes.ixmeRenFragment, true)

/**
 * Goes on from a check-in screen that ends the steps (no rooms left): back to the reservation's
 * overview that the flow's graph starts from, as IxmeRenNavigator does when no rooms are left.
 */
fun NavController.navigateNextFrom(fragment: Fragment): Boolean =
    fragment.isAdded && !fragment.isRemoving && popBackStack(graph.startDestinationId, false)
