/*
 * Holds the expand and collapse texts used for the membership perks button.
 */
package app.subscription.details

data class MyCmSubscriptionPerkButtonDisplay(
    val expandText: String,
    val collapseText: String
)
