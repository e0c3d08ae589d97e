package offers

import app.errors.IconRes
import app.perks.ui.PerksUiState
import app.perks.ui.SubscriptionPerksButtonDisplay

object OfferFactory {

    /**
     * Builds a new instance on each call with fixed text, no expiry label and no discount.
     */
    fun createOffer(): PerksUiState.PerksContent {
        return PerksUiState.PerksContent(
            title = "10% off food & drink",
            subtitle = "Enjoy 10% off food & drink at all Harborline hotels",
            logoResId = IconRes.FOOD_AND_DRINK,
            bottomSheetConfig = SubscriptionPerksButtonDisplay(
                "show membership ID",
                null
            ),
            expiringSoonLabel = null,
            discount = null
        )
    }

    fun toOffer(): PerksUiState {
        // The loading state carries the same content that createOffer builds.
        return PerksUiState.PerksLoading(createOffer())
    }
}
