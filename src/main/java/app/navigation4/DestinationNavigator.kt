package app.navigation4

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.NavHostController as MiteViaController
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope

internal class DestinationNavigator(
    private val navController2: MiteViaController,
    coroutineScope: CoroutineScope,
    debounceInterval: Int
) : AbstractNavigation(navController2, coroutineScope, debounceInterval) {


    /** Pre-configured navigation options that pop back to the feed destination */
    private object ClearBackStackOptions {
        /**
         * Keeps the feed entry (inclusive = false) and drops everything above it without saving
         * state, so those screens cannot be restored.
         */
        fun apply(builder: NavOptionsBuilder) {
            builder.apply {
                launchSingleTop = true
                restoreState = false
                popUpTo(NavigationDestination.TelleTix().route) {
                    inclusive = false
                    saveState = false
                }
            }
        }
    }


    /** Creates navigation options that pop the back stack up to the feed destination */
    private fun clearBackStackOptions(): NavOptions = navOptions {
        ClearBackStackOptions.apply(this)
    }

    /** Creates navigation options with configurable state saving */
    private fun buildPopUpOptions(saveState: Boolean): NavOptions = navOptions {
        launchSingleTop = true
        restoreState = false
        // Same flags as the feed options, but pops to the graph's start destination; saveState decides
        // whether popped entries keep their state.
        popUpTo(navController2.graph.startDestinationId) {
            inclusive = false
            this.saveState = saveState
        }
    }

    /** Navigates to a destination with clear back stack options */
    private fun MiteViaController.navigateToDestination(destination: NavigationDestination) {
        navigate(destination.route, clearBackStackOptions())
    }

    /** Handles closing the current activity or falling back to the chat feed */
    private fun MiteViaController.handleFinish() {
        when {
            // A false popBackStack() takes this branch.
            this.popBackStack() != true -> {
                // Try to finish the hosting activity
                this.context.findComponentActivity()?.finish()
                    ?: navigateWithPopUpSave(NavigationDestination.TelleTixDestination())
            }
            else -> {
                // Otherwise navigate to the chat feed
                navigateWithPopUpSave(NavigationDestination.TelleTixDestination())
            }
        }
    }

    /** Navigates to a destination based on chat mode */
    private fun MiteViaController.navigateToScreen(destination: NavigationDestination) {
        // A missing "mode" argument is null, which fromValue turns into SubmissionReceipt.
        when (NavigationDestination.ModeDestination.ChatMode.fromValue(destination.arguments["mode"])) {
            // ConversationStart pops to the graph's start destination without saving state; the other modes
            // pop back to the feed.
            NavigationDestination.ModeDestination.ChatMode.ConversationStart -> navigate(destination.route, buildPopUpOptions(false))
            NavigationDestination.ModeDestination.ChatMode.SessionStart,
            NavigationDestination.ModeDestination.ChatMode.SubmissionReceipt -> navigate(destination.route, clearBackStackOptions())
        }
    }
    /** Navigates to a destination while saving the state of popped destinations */
    private fun MiteViaController.navigateWithPopUpSave(destination: NavigationDestination) {
        navigate(destination.route, buildPopUpOptions(true))
    }

    /** Main navigation method that routes to the appropriate navigation handler based on destination type */
    override fun onNavigate(destination: NavigationDestination) {
        try {
            when (destination) {
                is NavigationDestination.EmptyDestination -> navController2.handleFinish()
                is NavigationDestination.TelleTixDestination -> navController2.navigateWithPopUpSave(NavigationDestination.TelleTixDestination())
                is NavigationDestination.DefaultDestination,
                is NavigationDestination.EntryDestination,
                is NavigationDestination.TelleTix,
                is NavigationDestination.AttachmentDestination -> navController2.navigateToDestination(destination)
                is NavigationDestination.ModeDestination -> navController2.navigateToScreen(destination)
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to navigate to destination: ${e.message}")
            // This fallback is outside the try, so a failure here reaches the caller.
            navController2.navigateWithPopUpSave(NavigationDestination.TelleTixDestination())
        }
    }

}
