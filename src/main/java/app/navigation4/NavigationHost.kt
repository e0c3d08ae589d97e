/*
 * Builds the app's navigation graph from the NavController and animation duration held in
 * GlobalState, registering five destinations by their route templates and declared arguments. One
 * TelleTixViewModel, obtained through viewModel() with a custom factory, is passed into every
 * screen so they all work on the same state. A DisposableEffect listens for destination changes to
 * hide the soft keyboard, and some screens also hide it when composed. Every destination except
 * the TelleTix one uses the same enter and exit animations, timed by the shared duration.
 */
package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import animation.effects.AnimationTransitions
import app.conversation.options.ConversationOptionsRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import renvenor.RenveNorRoute
import telletix.TelleTixRoute
import telletix.TelleTixViewModel
import form.message.FormMessageRoute
import mivovan.DorveNoRoute
import app.state.GlobalState

/**
 * Hosts every app route and shares one TelleTixViewModel and GlobalState across all of them.
 */
@Composable
fun NavigationHost(
    globalState: GlobalState,
    startDestination: NavigationDestination = NavigationDestination.TelleTix()
) {
    val navController = globalState.navController
    val duration = globalState.animationDuration
    val keyboard = LocalSoftwareKeyboardController.current

    // Hide keyboard on route change
    DisposableEffect(navController, keyboard) {
        // The listener ignores its controller, destination and arguments, and only hides the
        // keyboard when one is present.
        val listener = NavController.OnDestinationChangedListener { _, _, _ ->
            keyboard?.hide()
        }
        navController.addOnDestinationChangedListener(listener)
        // The effect is keyed on navController and keyboard, so if either changes, the old
        // listener is removed here before a new one is added; otherwise stale listeners would keep
        // firing.
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    // Global viewModel
    val globalViewModel: TelleTixViewModel =
        viewModel(factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a TelleTixViewModel, so the cast
            // holds only when that is the type requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TelleTixViewModel(globalState) as T
            }
        })
    // startDestination.routeTemplate must equal one of the route templates registered below, or
    // the graph has no matching start; the default TelleTix destination satisfies this.
    NavHost(navController = navController, startDestination = startDestination.routeTemplate) {
        // This route sets no transitions, so it falls back to NavHost's defaults.
        composable(
            route = NavigationDestination.TelleTix().routeTemplate,
            arguments = NavigationDestination.TelleTix().namedArguments,
        ) {
            // Runs on every composition of this screen, on top of the destination listener.
            keyboard?.hide()
            TelleTixRoute(
                navBackStackEntry = it,
                globalState = globalState,
                globalViewModel = globalViewModel,
            )
        }

        composable(
            route = NavigationDestination.ModeDestination().routeTemplate,
            arguments = NavigationDestination.ModeDestination().namedArguments,
            enterTransition = { AnimationTransitions.enterTransition(duration) },
            exitTransition = { AnimationTransitions.exitTransition(duration) }
        ) {
            keyboard?.hide()
            // The "mode" argument is read as a string and may be null when the entry has no
            // arguments or lacks that key; fromValue decides the resulting ChatMode.
            val chatMode: NavigationDestination.ModeDestination.ChatMode =
                NavigationDestination.ModeDestination.ChatMode.fromValue(it.arguments?.getString("mode"))
            DorveNoRoute(
                globalState = globalState,
                dorveNoMode = chatMode,
                sharedViewModel = globalViewModel,
            )
        }

        // This route declares no arguments and does not hide the keyboard itself, relying only on
        // the destination listener.
        composable(
            route = NavigationDestination.DefaultDestination().routeTemplate,
            enterTransition = { AnimationTransitions.enterTransition(duration) },
            exitTransition = { AnimationTransitions.exitTransition(duration) }
        ) {
            ConversationOptionsRoute(
                globalState = globalState,
                sharedViewModel = globalViewModel,
            )
        }

        composable(
            route = NavigationDestination.AttachmentDestination().routeTemplate,
            arguments = NavigationDestination.AttachmentDestination().namedArguments,
            enterTransition = { AnimationTransitions.enterTransition(duration) },
            exitTransition = { AnimationTransitions.exitTransition(duration) }
        ) {
            // The back-stack entry is passed so the screen can read its own route arguments.
            RenveNorRoute(
                backStackEntry = it,
                globalState = globalState,
                sharedViewModel = globalViewModel,
            )
        }

        composable(
            route = NavigationDestination.EntryDestination().routeTemplate,
            arguments = NavigationDestination.EntryDestination().namedArguments,
            enterTransition = { AnimationTransitions.enterTransition(duration) },
            exitTransition = { AnimationTransitions.exitTransition(duration) }
        ) {
            keyboard?.hide()
            // Like the attachment screen, it receives the back-stack entry to read its declared
            // arguments.
            FormMessageRoute(
                backStackEntry = it,
                globalState = globalState,
                sharedViewModel = globalViewModel,
            )
        }
    }
}
