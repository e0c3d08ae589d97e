package app.perks.ui

import app.convenience2.MembershipIdDisplay

/**
 * Sealed class representing the UI state of the Perks screen.
 */
sealed class PerksUiState {
    /**
     * Represents the loading state of the Perks screen.
     *
     * @property placeholderData The placeholder content to display while the data is loading.
     */
    data class PerksLoading(
        val placeholderData: PerksContent
    ) : PerksUiState()

    /**
     * Represents the content state of the Perks screen.
     *
     * @property title The title of the Perks section.
     * @property description The description text.
     * @property image The resource ID of the image.
     * @property primaryAction The primary action button.
     * @property secondaryAction The secondary action button, if any.
     * @property membershipId The user's membership ID, if available.
     */
    data class PerksContent(
        val title: String,
        val description: String,
        val image: Int,
        val primaryAction: SubscriptionPerksButtonDisplay,
        val secondaryAction: SubscriptionPerksButtonDisplay?,
        val membershipId: MembershipIdDisplay?
    ) : PerksUiState()
}
