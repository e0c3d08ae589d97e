package app.perks.ui

/**
 * Data class representing the display properties for a button in the subscription perks section.
 *
 * @property title The title of the button.
 * @property action The action associated with the button. It can be either a `PerksAction` or `null`
 *                  if the button has no associated action.
 */
data class SubscriptionPerksButtonDisplay(
    val title: String,
    val action: PerksAction?
)
