package subscription.flow

import android.os.Bundle
import androidx.navigation.n_2
import app.resources2.Attrs
import app.errors.TransitionDefaults
import app.subscription.details.MembershipPerk

/**
 * No subclass passes its own options, so every destination gets these defaults. Only Perks differs
 * from the others, by carrying data.
 */
sealed class FlowDestination(
    open val route: String,
    open val options: n_2? = n_2.a_2()
        .b(Attrs.enterAnim)
        .e(Attrs.popEnterAnim)
        .c(TransitionDefaults.transition)
        .f(TransitionDefaults.transition)
        .a(),
    private val args: Bundle? = null
) {
    data object Overview : FlowDestination(route = "overview")

    /**
     * The route is fixed at "perks" whatever extra holds, so two Perks values with different perks
     * share one route.
     */
    data class Perks(
        val extra: MembershipPerk
    ) : FlowDestination(route = "perks") {
        companion object
    }

    data object Purchase : FlowDestination(route = "purchase")

    data object Invoices : FlowDestination(route = "invoices")

    data object Success : FlowDestination(route = "success")

    data object EvleTix : FlowDestination(route = "promotion")
}
