/*
 * Registers a composable screen in a navigation graph. It builds a destination bound to the
 * graph's ComposeNavigator and the given content, then copies the route, arguments, deep links and
 * the four transition lambdas onto it. The builder only receives the destination once all of that
 * is set. Pop transitions default to the matching enter and exit lambdas, so a screen that sets
 * only enterTransition also uses it for pop entry.
 */
package app.navigation6

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.animation.ComposableScope
import app.nav.NamedNavArgument
import app.nav.NavGraphBuilder

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable ComposableScope.(NavBackStackEntry) -> Unit
) {
    addDestination(
        ComposeNavigator.ComposableNavDestination(
            provider.getNavigator(ComposeNavigator::class.java),
            content,
        ).apply {
            this.route = route
            // Each entry is destructured into its name and argument, and the pairs are added one
            // by one in list order.
            arguments.forEach { (argumentName, argument) ->
                addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink ->
                addDeepLink(deepLink)
            }
            this.enterTransition = enterTransition
            this.exitTransition = exitTransition
            this.popEnterTransition = popEnterTransition
            this.popExitTransition = popExitTransition
        }
    )
}
