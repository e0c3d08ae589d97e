package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * Navigates up from [fragment]; when there is nothing to go up to, the fragment's activity is
 * finished instead.
 */
fun NavController.navigateUpOrFinish(fragment: Fragment) {
    if (fragment.isAdded && !fragment.isRemoving && !navigateUp()) fragment.activity?.finish()
}
