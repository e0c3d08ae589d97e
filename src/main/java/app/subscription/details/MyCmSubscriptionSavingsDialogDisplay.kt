/*
 * Savings dialog content: a title, body text and a single button with its action.
 */
package app.subscription.details

data class MyCmSubscriptionSavingsDialogDisplay(
    val title: String,
    val text: String,
    val button: SubscriptionButton,
)
