/*
 * Describes one perk by name, with nullable icon URL, image resource id and action.
 */
package app.subscription.details

data class MyCmSubscriptionPerkDisplay(
    val iconUrl: String?,
    val imageResId: Int?,
    val name: String,
    val action: SubscriptionDetailsAction?
)
