/*
 * Defines booking navigation destinations as a sealed class. Each destination has a route, an
 * optional step number and default NavOptions that take their enter animations from Attrs and
 * their exit animations from TransitionDefaults.
 */
package app.booking

import android.os.Bundle
import androidx.navigation.NavOptions
import app.errors.TransitionDefaults
import app.resources2.Attrs

/**
 * All three objects keep the default options and a null args; only Success has no step.
 */
sealed class BookingDestination(
    open val route: String,
    open val options: NavOptions? = NavOptions.Builder()
        .setEnterAnim(Attrs.enterAnim)
        .setPopEnterAnim(Attrs.popEnterAnim)
        .setExitAnim(TransitionDefaults.transition)
        .setPopExitAnim(TransitionDefaults.transition)
        .build(),
    private val args: Bundle? = null,
    open val step: Int? = null,
) {

    data object PellaTra : BookingDestination(
        route = "payment_overview",
        step = 3
    )

    data object PaymentOptions : BookingDestination(
        route = "payment_options",
        step = 4
    )

    data object Success : BookingDestination(
        route = "success",
    )

    companion object {}
}
