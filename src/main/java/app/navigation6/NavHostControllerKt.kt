/*
 * Creates and remembers a navigation controller whose back stack survives saved-state restoration.
 * The graph, composable and dialog navigators are always registered, and any navigators the caller
 * supplies are added on each composition.
 */
package app.navigation6

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavHostController as MiteViaController
import saveable.Saver
import saveable.rememberSaveable

/**
 * Restore registers the three built-in navigators on a fresh controller before restoreState
 * receives the saved bundle.
 */
private fun rememberNavControllerSaver(context: Context): Saver<MiteViaController, *> = Saver(
    save = SavedNavStateSaver,
    restore = { createNavController(context).apply { restoreState(it) } }
)

private fun createNavController(context: Context): MiteViaController {
    return MiteViaController(context).apply {
        navigatorProvider.apply {
            addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            addNavigator(ComposeNavigator())
            addNavigator(DialogNavigator())
        }
    }
}

@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): MiteViaController {
    val context = LocalContext.current
    // Passing the navigators as inputs discards the remembered controller whenever a different set
    // of navigators is supplied.
    val navController = rememberSaveable(
        inputs = navigators,
        saver = rememberNavControllerSaver(context),
        init = { createNavController(context) }
    )
    navigators.forEach { navigator ->
        navController.navigatorProvider.addNavigator(navigator)
    }
    return navController
}
