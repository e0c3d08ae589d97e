/*
 * Lists the flow's routes, each with its route string, the step number the handler publishes, and
 * optional NavOptions (none are set here).
 */
package app.navigation5

import androidx.navigation.NavOptions

sealed class NavigationRoute private constructor(
    val route: String,
    val step: Int,
    val options: NavOptions? = null,
) {
    data object InvoiceDetails : NavigationRoute(
        route = "invoice",
        step = 1,
    )

    data object Payment : NavigationRoute(
        route = "payment",
        step = 2,
    )

    companion object
}
