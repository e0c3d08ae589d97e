package perks.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.subscription.details.MembershipPerk
import navigation3.FlowNavigator as SubscriptionMainFlowNavigation
import subscription.renlador.ui.SubscriptionPerksDetailsScreen

/**
 * Registers the perk details destination; the perk is passed by its enum name in the "perkId" argument.
 */
fun NavGraphBuilder.myCmSubscriptionPerksRoute(
    actions: SubscriptionMainFlowNavigation,
) = composable(
    route = "perks/{perkId}",
    arguments = listOf(navArgument("perkId") {
        type = NavType.StringType
    }),
) {
    // The perkId argument must exactly match a MembershipPerk constant name; a missing argument or
    // an unknown name throws here while building the destination.
    SubscriptionPerksDetailsScreen(actions, MembershipPerk.valueOf(it.arguments?.getString("perkId")!!))
}
