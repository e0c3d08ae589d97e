package offers

import app.errors.IconRes
import app.perks.ui.PerksUiState
import app.perks.ui.SubscriptionPerksButtonDisplay

object OfferFactory {

    /**
     * Builds a new instance on each call with fixed text, no secondary action and no membership ID.
     */
    fun createOffer(): PerksUiState.PerksContent {
        return PerksUiState.PerksContent(
            title = "10% off food & drink",
            description = "Enjoy 10% off food & drink at all Harborline hotels",
            image = IconRes.FOOD_AND_DRINK,
            primaryAction = SubscriptionPerksButtonDisplay(
                "show membership ID",
                null
            ),
            secondaryAction = null,
            membershipId = null
        )
    }

    fun toOffer(): PerksUiState {
        // The loading state carries the same content that createOffer builds.
        return PerksUiState.PerksLoading(createOffer())
    }
}
