package subscription.flow

import android.os.Bundle
import androidx.navigation.NavOptions
import app.resources2.Attrs
import app.errors.TransitionDefaults
import app.subscription.details.MembershipPerk

/**
 * No subclass passes its own options, so every destination gets these defaults. Only PerksDestination differs
 * from the others, by carrying data.
 */
sealed class FlowDestination(
    open val route: String,
    open val options: NavOptions? = NavOptions.Builder()
        .setEnterAnim(Attrs.enterAnim)
        .setPopEnterAnim(Attrs.popEnterAnim)
        .setExitAnim(TransitionDefaults.transition)
        .setPopExitAnim(TransitionDefaults.transition)
        .build(),
    private val args: Bundle? = null
) {
    data object OverviewDestination : FlowDestination(route = "overview")

    /**
     * The route is fixed at "perks" whatever extra holds, so two PerksDestination values with different perks
     * share one route.
     */
    data class PerksDestination(
        val extra: MembershipPerk
    ) : FlowDestination(route = "perks") {
        companion object
    }

    data object PurchaseDestination : FlowDestination(route = "purchase")

    data object InvoicesDestination : FlowDestination(route = "invoices")

    data object SuccessDestination : FlowDestination(route = "success")

    data object PromotionDestination : FlowDestination(route = "promotion")
}
