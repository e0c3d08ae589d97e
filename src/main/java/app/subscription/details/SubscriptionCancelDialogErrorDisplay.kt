/*
 * Error state inside the cancel dialog; visible defaults to false unless a caller sets it.
 */
package app.subscription.details

data class SubscriptionCancelDialogErrorDisplay(
    val visible: Boolean = false,
    val header: String,
    val description: String,
    val chatButton: SubscriptionButton,
    val dismissButton: SubscriptionButton,
)
